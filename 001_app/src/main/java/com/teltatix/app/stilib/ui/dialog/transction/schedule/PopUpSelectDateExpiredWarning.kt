/*
 * Shows a full-screen warning dialog with a reason message and a single button to pick another
 * day. The text and the callback come from companion fields that callers set before the dialog is
 * shown, so every instance reads the same shared values. onCreate applies the theme,
 * onCreateDialog configures the window, onCreateView inflates the layout, and onViewCreated fills
 * in the message and wires the button.
 */
package com.teltatix.app.stilib.ui.dialog.transction.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopUpSelectDateExpiredWarning : Hilt_PopUpSelectDateExpiredWarning() {

    /**
     * Both fields are static, so a value set for one showing stays in place for later instances
     * until it is overwritten.
     */
    companion object {

    @JvmField
    var message: String? = null

        @JvmField
        var listener: DismissListener? = null
    }

    interface DismissListener {
        fun onDismiss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The window background is drawn from the blackOverlay colour; when the fragment has no
        // context, null is passed instead.
        dialog.window?.setBackgroundDrawable(context?.let {
            AppCompatResources.getDrawable(
                    it,
                    R.color.blackOverlay
            )
        })
        val params = dialog.window?.attributes
        params?.windowAnimations = android.R.style.Animation_Dialog
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        // Closing by an outside tap or a back press dismisses the dialog without calling listener,
        // which only the button handler below invokes.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before onCreateDialog builds the dialog, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
            R.layout.dialog_popup_pick_another_day_transaction_warning,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reasonMessageTextView: AppCompatTextView = requireView().findViewById(R.id.tv_reason_message)
        // A null message leaves the text view empty.
        reasonMessageTextView.text = message
        val pickAnotherDay: AppCompatButton = requireView().findViewById(R.id.button_pick_another_day)

        pickAnotherDay.setOnClickListener {
            // The listener runs after super.dismiss() on every tap of the pick-another-day button.
            super.dismiss()
            listener?.onDismiss()
        }
    }


}
