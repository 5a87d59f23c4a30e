/*
 * Builds a two-button warning dialog whose answer goes to a ResultCallback held in a companion
 * field shared by every instance. Factory.newInstance first stores the callback in that field and
 * then packs the texts into the arguments bundle. Each new instance copies the field's current
 * value into ownListener. onViewCreated binds the texts and makes the first button report true and
 * the second report false, each after dismissing. On detach the shared field is cleared only if no
 * later dialog has replaced it.
 */
package com.teltatix.app.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarningDialogWithDoubleButton : Hilt_WarningDialogWithDoubleButton() {

    /**
     * resultListener is one slot for all instances. A second newInstance call replaces the first
     * dialog's callback, and the button clicks read this field at click time rather than
     * ownListener.
     */
    companion object {
        // Reference to hold the result listener
        var resultListener: ResultCallback? = null

        // What the first and the second button do, for the click listeners that call them.
        @JvmStatic
        fun confirmAndDismiss(dialog: WarningDialogWithDoubleButton) {
            dialog.dismiss()
            resultListener?.onResult(true)
        }

        @JvmStatic
        fun cancelAndDismiss(dialog: WarningDialogWithDoubleButton) {
            dialog.dismiss()
            resultListener?.onResult(false)
        }
    }

    // Views already looked up, keyed by id
    private val cachedViews = LinkedHashMap<Int, View>()

    // The shared listener as it was when this instance was built
    private val ownListener: ResultCallback? = resultListener

    fun showDialog(fm: FragmentManager) {
        // Adds the dialog under the tag "WarningDialog" with container id 0, so it is not placed
        // in any view of the host layout. commit schedules the transaction rather than running it
        // at once.
        fm.beginTransaction().let { ft ->
            ft.add(0, this, "WarningDialog")
            ft.commit()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_warning_double_button, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Detaching clears the shared listener only when it is still this instance's.
        if (resultListener === ownListener) {
            // For example, dialog A is built with listener La and then dialog B with Lb. When A
            // detaches, the field holds Lb, which differs from La, so B's listener is kept.
            resultListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrieve and display the data passed to the dialog
        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        val firstBtnTitle = arguments?.getString("firstButtonTitle")
        val secondBtnTitle = arguments?.getString("secondButtonTitle")
        val reqCode = arguments?.getInt("reqCode")

        findCachedView<AppCompatTextView>(R.id.title_tv).text = title
        findCachedView<AppCompatTextView>(R.id.wording_tv).text = wording
        findCachedView<AppCompatButton>(R.id.button_first).text = firstBtnTitle
        findCachedView<AppCompatButton>(R.id.button_second).text = secondBtnTitle
        findCachedView<AppCompatButton>(R.id.button_first).setOnClickListener {
            dismiss()
            resultListener?.onResult(true)
        }

        findCachedView<AppCompatButton>(R.id.button_second).setOnClickListener {
            dismiss()
            resultListener?.onResult(false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var cached = cachedViews[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                cachedViews[id] = cached
            }
        }
        return cached as T
    }

    object Factory {
        fun newInstance(
            title: String?,
            wording: String?,
            firstButtonTitle: String?,
            secondButtonTitle: String?,
            result: ResultCallback?
        ): WarningDialogWithDoubleButton {
            // Assigned before the constructor runs, because each instance copies this field into
            // ownListener when it is built.
            resultListener = result
            return WarningDialogWithDoubleButton().apply {
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("wording", wording)
                // reqCode is always stored as 0 here.
                bundle.putInt("reqCode", 0)
                bundle.putString("firstButtonTitle", firstButtonTitle)
                bundle.putString("secondButtonTitle", secondButtonTitle)
                this.arguments = bundle
            }
        }
    }

    interface ResultCallback {
        fun onResult(isPositiveClick: Boolean)
    }
}
