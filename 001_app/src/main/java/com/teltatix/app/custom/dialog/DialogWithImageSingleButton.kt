/*
 * Shows a dialog fragment with a title, text, an image and one button, all read from its arguments
 * bundle when the view is created. The host learns of the result through DismissCallback: onAttach
 * takes the parent fragment as the callback if it implements the interface, and onDetach drops it
 * again. Pressing the button dismisses the dialog and then notifies that callback.
 * confirmAndDismiss performs the same two steps for callers outside the click listener.
 */
package com.teltatix.app.custom.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogWithImageSingleButton : Hilt_DialogWithImageSingleButton() {

    /**
     * Set only in onAttach, and only when the parent fragment implements DismissCallback. It stays
     * null when there is no parent fragment or the parent does not implement the interface, so the
     * button still dismisses the dialog but nobody is notified.
     */
    private var dismissCallback: DismissCallback? = null

    // Views already looked up, keyed by id
    private val cachedViews = LinkedHashMap<Int, View>()

    interface DismissCallback {
        fun onDismissed()
    }

    companion object {
        // What the positive button does, for the click listeners that call it.
        @JvmStatic
        fun confirmAndDismiss(dialog: DialogWithImageSingleButton) {
            dialog.dismiss()
            dialog.dismissCallback?.onDismissed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.run {
            if (this is DismissCallback) {
                dismissCallback = this
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the dialog holds no reference to the parent fragment after leaving
        // it.
        dismissCallback = null
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_with_image_single_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve and display the data passed to the dialog
        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        // If "image" is absent, imageBitmap is null and setImageBitmap(null) leaves the image view
        // empty. BitmapFactory also returns null for bytes it cannot decode.
        val imageByteArray = arguments?.getByteArray("image")
        val imageBitmap = imageByteArray?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
        val positiveBtnTitle = arguments?.getString("buttonTitlePositive")
        val reqCode = arguments?.getInt("reqCode")

        findCachedView<AppCompatTextView>(R.id.title_tv).text = title
        findCachedView<AppCompatTextView>(R.id.wording_tv).text = wording
        findCachedView<AppCompatImageView>(R.id.content_iv).setImageBitmap(imageBitmap)
        findCachedView<AppCompatButton>(R.id.positive_btn).text = positiveBtnTitle
        findCachedView<AppCompatButton>(R.id.positive_btn).setOnClickListener {
            dismiss()
            dismissCallback?.onDismissed()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // Only views that are found get stored, so a lookup that misses before the view exists is
        // tried again on the next call.
        var cached = cachedViews[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                cachedViews[id] = cached
            }
        }
        return cached as T
    }
}
