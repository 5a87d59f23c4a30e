/*
 * Shows a confirmation before deleting a payment request, as a dialog with an overlay background
 * that can be closed by back or an outside tap. The go-back button only dismisses; the go-next
 * button dismisses and then calls onDeleteConfirmed on the listener kept in the companion object.
 * Because that listener is shared by every instance and outlives the dialog, the caller must
 * assign it before the user can confirm.
 */
package com.teltatix.app.home.loan.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopUpAlertDeletePaymentRequest : Hilt_PopUpAlertDeletePaymentRequest() {

    interface DeleteConfirmListener {
        fun onDeleteConfirmed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog, for the theme to apply to the dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, and onCreateDialog runs
        // before the view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(context?.let { ContextCompat.getDrawable(it, R.color.blackOverlay) })
        val windowParam = dialog.window?.attributes
        windowParam?.windowAnimations = android.R.style.Animation_Dialog
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window pass through to windows behind it.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_alert_delete_payment_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            findViewById<AppCompatButton>(R.id.button_go_back).setOnClickListener {
                dismiss()
            }
            findViewById<AppCompatButton>(R.id.button_go_next).setOnClickListener {
                dismiss()
                // Accessing the lateinit listener throws if nothing assigned it before this tap.
                listener.onDeleteConfirmed()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The fixed tag identifies this dialog within the fragment manager.
        super.show(fragmentManager, "PopUpAlertDeletePaymentRequest")
    }

    companion object {
        lateinit var listener: DeleteConfirmListener
    }
}
