/*
 * Shows a single-button warning dialog whose title, text and button label come from the "title",
 * "wording" and "buttonTitle" arguments. The button only dismisses the dialog, and no result is
 * reported to the caller. Views are reached through findCachedView, which remembers each view it
 * finds by id.
 */
package com.teltatix.app.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarningDialogWithSingleButton : Hilt_WarningDialogWithSingleButton() {

    companion object {
        const val DEFAULT_REQ_CODE = 0
    }

    // Views already looked up, keyed by id
    private val cachedViews = LinkedHashMap<Int, View>()

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_warning_single_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve and display the data passed to the dialog
        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        val buttonTitle = arguments?.getString("buttonTitle")
        // getInt on the arguments bundle yields 0 when "reqCode" is absent, the same value as
        // DEFAULT_REQ_CODE.
        val reqCode = arguments?.getInt("reqCode")

        findCachedView<AppCompatTextView>(R.id.title_tv).text = title
        findCachedView<AppCompatTextView>(R.id.wording_tv).text = wording
        findCachedView<AppCompatButton>(R.id.positive_btn).text = buttonTitle
        findCachedView<AppCompatButton>(R.id.positive_btn).setOnClickListener { dismiss() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var cached = cachedViews[id]
        // A lookup that finds nothing is not stored, so later calls try again once the view
        // exists.
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                cachedViews[id] = cached
            }
        }
        return cached as T
    }
}
