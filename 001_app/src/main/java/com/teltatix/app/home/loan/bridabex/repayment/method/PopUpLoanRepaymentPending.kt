/*
 * A full-screen, cancellable pop-up that shows a wording passed in through getInstance, with a
 * go-back button and a next button. The wording is kept in the fragment arguments and read back in
 * onViewCreated. dismissWithDone and dismissWithPending close the pop-up and then notify the host
 * Callback. That Callback is set only when the attaching Context implements it and is dropped in
 * onDetach. onCreateDialog sets up the window: no title, an overlay background, the default
 * animation, and cancelling on outside touches.
 */
package com.teltatix.app.home.loan.bridabex.repayment.method

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import buttons.GoBackClickListener
import paymentmethod.NextClickListener

@AndroidEntryPoint
class PopUpLoanRepaymentPending() : Hilt_PopUpLoanRepaymentPending() {

    private var listener: Callback? = null
    interface Callback {
        fun onPending()
        fun onDone()
    }

    companion object {
        /** The pop-up showing [wording] (under KEY_WORDING). */
        fun getInstance(wording: String): PopUpLoanRepaymentPending =
            PopUpLoanRepaymentPending().apply { arguments = Bundle().apply { putString("KEY_WORDING", wording) } }
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, "PopUpLoanRepaymentPending")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) this.listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, which runs before onCreateDialog builds the dialog, so the
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_popup_pending_loan_repayment,container,false)
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //request to remove dialog title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        //set background
        dialog.window?.setBackgroundDrawable(context?.let { ContextCompat.getDrawable(it, R.color.blackOverlay) })
        //set animation
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog //use default animation
        //let touches outside the dialog reach the window behind it
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        //dismiss dialog when tapping outside the dialog
        dialog.setCanceledOnTouchOutside(true)
        //allow the dialog to be cancelled
        dialog.setCancelable(true)
        //return dialog
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wording = arguments?.getString("KEY_WORDING") ?: ""
        //cancel dialog
        view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.button_go_back).setOnClickListener(GoBackClickListener(this, 1))
        view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_wording).text = wording
        view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.button_go_next).setOnClickListener(NextClickListener(this))
    }

    fun dismissWithDone() {
        // The pop-up is dismissed before the host is notified. If the host does not implement
        // Callback, it only closes.
        super.dismiss()
        this.listener?.onDone()
    }

    fun dismissWithPending() {
        super.dismiss()
        this.listener?.onPending()
    }

    /**
     * Plain dismiss notifies neither onDone nor onPending, so outside-touch cancels and direct
     * dismiss calls close the pop-up without a callback.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
