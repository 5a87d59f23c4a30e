/*
 * Warns that the chosen date cannot be used and offers a button to pick another day. It does not
 * use fragment arguments. Instead it reads its message and its callback from companion fields that
 * every instance shares, so a caller sets reasonMessage and dateExpiredCallback before calling
 * showIn. Pressing the button closes the dialog first and then notifies the callback.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import graphics.ImageFileEncoder

@AndroidEntryPoint
class PopUpSelectDateExpiredWarning : DialogFragment() {

    /**
     * These values outlive any single dialog. Whatever was set last is used by the next dialog
     * shown, and neither value is cleared on dismiss.
     */
    companion object  {
        var dateExpiredCallback: DateExpiredCallback? = null
        var reasonMessage: String? = null
    }


    fun showIn(manager: FragmentManager?) {
        show(manager!!, "PopUpSelectDateExpiredWarning")
    }
    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(context?.let { ImageFileEncoder.getDrawable(it, R.color.blackOverlay) })
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_popup_pick_another_day_transaction_warning, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is read once, when the view is built, so changing reasonMessage afterwards
        // does not update an open dialog.
        requireView().findViewById<AppCompatTextView>(R.id.tv_reason_message).text = reasonMessage
        requireView().findViewById<AppCompatButton>(R.id.button_pick_another_day)
            .setOnClickListener {
                // With no callback set, the button only closes the dialog.
                super.dismiss()
                dateExpiredCallback?.onAnotherDayAction()
            }
    }

    /**
     * Implemented by whoever opens the warning, to react when the user chooses another day.
     */
    interface DateExpiredCallback {
        fun onAnotherDayAction()
    }
}
