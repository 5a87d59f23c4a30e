/*
 * Shows a warning dialog with one button, built from a title, wording, button text and request
 * code that newInstance bundles into its arguments. In onAttach it looks for a
 * WarningDialogListener, first in the parent fragment and otherwise in the host context. A click
 * dismisses the dialog and then tells that listener, if one was found.
 */
package com.teltatix.app.stilib.ui.dialog.transction.valtevan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarningDialogWithSingleButton : Hilt_WarningDialogWithSingleButton() {

    /**
     * Stays null when the chosen host does not implement WarningDialogListener; a click then only
     * dismisses.
     */
    private var listener: WarningDialogListener? = null

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0

        /**
         * Because reqCode comes before buttonTitle, callers that skip it must name buttonTitle,
         * e.g. newInstance("T", "W", buttonTitle = "OK"), which stores reqCode 0.
         */
        fun newInstance(title: String?, wording: String?, reqCode: Int = DEFAULT_REQUEST_CODE, buttonTitle: String?) =
            WarningDialogWithSingleButton().apply {
                arguments = bundleOf("title" to title, "wording" to wording, "reqCode" to reqCode, "buttonTitle" to buttonTitle)
            }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When a parent fragment exists, the context is never checked, even if the parent does not
        // implement the interface.
        when (val parent = parentFragment) {
            null ->
                if (context is WarningDialogListener) {
                    listener = context
                }
            else ->
                if (parent is WarningDialogListener) {
                    listener = parent
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_warning_single_button_stilib, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        val buttonTitle = arguments?.getString("buttonTitle")
        val reqCode = arguments?.getInt("reqCode")

        requireView().findViewById<AppCompatTextView>(R.id.title_tv).text = title
        requireView().findViewById<AppCompatTextView>(R.id.wording_tv).text = wording
        requireView().findViewById<AppCompatButton>(R.id.positive_btn).text = buttonTitle
        requireView().findViewById<AppCompatButton>(R.id.positive_btn).setOnClickListener {
            handleButtonClick()
        }
    }

    fun handleButtonClick() {
        // The listener is held in a field, so it is still set when it is called after the dismiss
        // request.
        dismiss()
        listener?.onButtonClicked()
    }

    interface WarningDialogListener {
        fun onButtonClicked()
    }

}
