/*
 * Shows a confirmation dialog with a title and wording taken from its arguments, and either a
 * confirmation layout or a swipe button; a completed swipe calls a ConfirmListener.
 * Factory.newInstance writes the arguments and stores the listener twice, in the companion field
 * shared by all instances and in this instance's ownListener. onCreate takes the shared listener
 * back after a state restore. onDestroy clears the shared field only when it still holds this
 * instance's listener and the host is not just changing configuration. onViewCreated builds the
 * content from the argument keys that newInstance writes, and onDestroyView removes the swipe
 * callback again.
 */
package com.teltatix.app.stilib.ui.dialog.transction.approval

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.custom.view.button.SwipeButton
import swipe.CompletableCallback
import app.ui.dialog.BottomSheetShowListener
import app.ui.progress.FeedbackDialogKeyListener as DialogKeyListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderConfirmationDialog: Hilt_OrderConfirmationDialog() {

    companion object {
        /**
         * Shared by every instance, so each newInstance call replaces the listener that an older,
         * still open dialog would call.
         */
        var confirmListener: ConfirmListener? = null
    }

    /**
     * Only cleared here in dismiss; nothing in this class sets it to true.
     */
    var isShowing = false

    /**
     * The listener this instance was created or restored with, kept so onDestroy can tell whether
     * the shared field still belongs to it.
     */
    private var ownListener: ConfirmListener? = null

    override fun dismiss() {
        isShowing = false
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Null when no arguments were set; the comparisons below treat null the same as false.
        val isCancelable = arguments?.getBoolean("cancelable")
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.color.transparent
                )
            }
        )
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Outside touches and cancel follow the same flag, so newInstance(..., isCancelable =
        // false, ...) lets neither of them close the dialog.
        dialog.setCanceledOnTouchOutside(isCancelable == true)
        dialog.setCancelable(isCancelable == true)
        dialog.setOnKeyListener(DialogKeyListener())
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_order_confirmation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback, which refers back to this fragment, before the view is released.
        requireView().findViewById<SwipeButton>(R.id.swipe_btn)
            .setOnStateChangeListener(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with its recreated host, the dialog keeps the listener it was shown with.
        if (savedInstanceState != null) ownListener = confirmListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // For example, if dialog one owns listener A and a later newInstance stored B, destroying
        // dialog one leaves B in place; during a rotation the field is kept for the recreated
        // dialog.
        if (activity?.isChangingConfigurations != true && confirmListener === ownListener) {
            confirmListener = null
        }
        ownListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")
        val wording = arguments?.getString("wording")
        val isSwiped = arguments?.getBoolean("swiped")

        requireView().findViewById<AppCompatTextView>(R.id.title_tv).text = title
        requireView().findViewById<AppCompatTextView>(R.id.wording_tv).text = wording
        // A "swiped" value of true shows the confirmation layout and hides the swipe button; false
        // or a missing value does the opposite.
        if (isSwiped == true) {
            requireView().findViewById<LinearLayout>(R.id.confirmation_btn).visibility = View.VISIBLE
            requireView().findViewById<SwipeButton>(R.id.swipe_btn).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.confirmation_btn).visibility = View.GONE
            requireView().findViewById<SwipeButton>(R.id.swipe_btn).visibility = View.VISIBLE
        }
        requireView().findViewById<SwipeButton>(R.id.swipe_btn).setOnStateChangeListener(
            object : CompletableCallback() {
                override fun onSwiped() {
                    // Disable swipe button
                    requireView().findViewById<SwipeButton>(R.id.swipe_btn).isEnabled = false
                    // The shared field is read at swipe time, so the call goes to whatever
                    // listener the latest newInstance call or restore left there.
                    confirmListener?.onConfirm()
                }
            }
        )
    }

    object Factory {
        @JvmStatic
        fun newInstance(
            title: String?,
            wording: String?,
            isSwiped: Boolean,
            isCancelable: Boolean,
            listener: ConfirmListener?
        ): OrderConfirmationDialog {
            // The shared field is set before the fragment exists, which lets onCreate pick it up
            // again after the fragment is recreated.
            confirmListener = listener
            val dialog = OrderConfirmationDialog()
            dialog.ownListener = listener
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("wording", wording)
            bundle.putBoolean("swiped", isSwiped)
            bundle.putBoolean("cancelable", isCancelable)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }

}
