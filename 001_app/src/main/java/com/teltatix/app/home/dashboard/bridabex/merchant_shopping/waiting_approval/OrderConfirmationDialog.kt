/*
 * Confirmation dialog fragment whose title, wording, button choice and cancelability travel in the
 * arguments set by Factory.newInstance. The confirm listener cannot go into the Bundle, so
 * newInstance stores it both in the companion and in the instance's boundListener. A dialog
 * recreated with its host picks the companion value back up in onCreate. Completing the swipe
 * calls the companion listener, and onDestroy clears that listener only when this instance owned
 * it and the host is not just changing configuration.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.waiting_approval

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import util.ImageFileEncoder
import presentation.BlockBackKeyListener
import presentation.DialogShowListener
import com.teltatix.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.dialog_order_confirmation.*
import swipebutton.OnStateChangeListener

@AndroidEntryPoint
class OrderConfirmationDialog : Hilt_OrderConfirmationDialog() {
    /**
     * One listener is shared by every instance, and each newInstance call replaces it. A Bundle
     * cannot hold it, so a recreated dialog still reaches the last listener set; the dialog that
     * set it clears it once destroyed for good.
     */
    companion object {
        private var confirmationListener: ConfirmationListener? = null
    }

    /**
     * Set true by the host after adding the dialog and reset in dismiss, and the host reads it
     * before scheduling a delayed dismiss.
     */
    var isShown = false

    /**
     * Reacts to one state value, 1, by passing 3 to the behavior, and ignores slide offsets.
     */
    class ExpandOnDragCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            if (newState == 1) {
                behavior.C(3)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    override fun dismiss() {
        isShown = false
        super.dismiss()
    }

    private var boundListener: ConfirmationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with its recreated host, the dialog keeps the listener it was shown with.
        if (savedInstanceState != null) boundListener = confirmationListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps alive a listener set by a newer newInstance call when an older
        // dialog is destroyed. During a configuration change the listener stays so that the
        // recreated dialog can bind it in onCreate.
        if (activity?.isChangingConfigurations != true && confirmationListener === boundListener) {
            confirmationListener = null
        }
        boundListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val outputDialog = super.onCreateDialog(savedInstanceState)
        // A missing arguments Bundle or key reads as false, so the dialog can be cancelled by back
        // or an outside touch only when newInstance passed true.
        val cancelable = arguments?.getBoolean("cancelable")

        // The window gets no title, a transparent background and no dimming behind it.
        outputDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        outputDialog.window?.setBackgroundDrawable(context?.let { ImageFileEncoder.getDrawable(it, R.color.transparent) })
        outputDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        outputDialog.setCanceledOnTouchOutside(cancelable ?: false)
        outputDialog.setCancelable(cancelable ?: false)
        outputDialog.setOnKeyListener(BlockBackKeyListener())
        outputDialog.setOnShowListener(DialogShowListener())

        return outputDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_order_confirmation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the swipe listener along with the view, since that listener captures this fragment
        // and reads swipe_btn.
        swipe_btn.setOnStateChangeListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleContent = arguments?.getString("title")
        val wordingContent = arguments?.getString("wording")
        val shouldUseSwipeButton = arguments?.getBoolean("swiped")

        title_tv.text = titleContent
        wording_tv.text = wordingContent

        // A true "swiped" flag shows confirmation_btn and hides swipe_btn, while false or missing
        // does the reverse. Only swipe_btn gets a listener here.
        if (shouldUseSwipeButton == true) {
            confirmation_btn.visibility = View.VISIBLE
            swipe_btn.visibility = View.GONE
        } else {
            confirmation_btn.visibility = View.GONE
            swipe_btn.visibility = View.VISIBLE
        }

        swipe_btn.setOnStateChangeListener(object : OnStateChangeListener {
            override fun onSwipeComplete() {
                // The button is disabled before the companion listener runs. That listener is
                // whichever was set last, so it may belong to a later newInstance call.
                swipe_btn.isEnabled = false
                confirmationListener?.onConfirmed()
            }
        })
    }

    object Factory {
        fun newInstance(
            title: String,
            wording: String,
            swiped: Boolean,
            cancelable: Boolean,
            listener: ConfirmationListener
        ): OrderConfirmationDialog {
            // The shared listener is replaced before the instance exists, and boundListener marks
            // the new instance as its owner for the check in onDestroy. In the activity's
            // in-delivery case, swiped and cancelable are both false.
            confirmationListener = listener

            return OrderConfirmationDialog().apply {
                boundListener = listener
                arguments = Bundle().apply {
                    with(this) {
                        putString("title", title)
                        putString("wording", wording)
                        putBoolean("swiped", swiped)
                        putBoolean("cancelable", cancelable)
                    }
                }
            }
        }
    }

    interface ConfirmationListener {
        fun onConfirmed()
    }
}
