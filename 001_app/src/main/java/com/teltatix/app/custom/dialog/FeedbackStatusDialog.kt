/*
 * Shows a status dialog that the user cannot cancel, with its title, message, button label and
 * icon taken from the fragment arguments. onCreate picks the theme and onCreateDialog sets up the
 * window and turns off cancelling. onViewCreated then fills the inflated layout and wires the
 * close button to a CameraCloseClickListener. Callers present it through showDialog, which
 * registers it under one fixed tag.
 */
package com.teltatix.app.custom.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.teltatix.app.CameraCloseClickListener
import com.teltatix.app.R
import imaging.ImageFileEncoder
import listeners.BlockBackKeyListener

class FeedbackStatusDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // Requested on the fresh dialog before the fragment attaches its content view, since
        // window features must be set before content is added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With no context attached, the let yields null and a null background is passed.
        dialog.window?.setBackgroundDrawable(
            context?.let {
                ImageFileEncoder.getDrawable(
                    it,
                    R.color.blackOverlay
                )
            }
        )
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        // Outside taps and the back-key cancel path are both disabled, and key events are also
        // handed to BlockBackKeyListener, so the close button is left as the intended way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(BlockBackKeyListener())

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_feedback_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key reads as null, which leaves the text view empty.
        requireView().findViewById<TextView>(R.id.textDialogTitle).text =
            arguments?.getString("title")
        requireView().findViewById<TextView>(R.id.textDialogMessage).text =
            arguments?.getString("message")
        requireView().findViewById<AppCompatButton>(R.id.buttonDialogClose).text =
            arguments?.getString("button")

        arguments?.let {
            // getInt returns 0 when "icon" is absent, so this block is skipped only when there are
            // no arguments at all.
            val resId = it.getInt("icon")
            requireView().findViewById<AppCompatImageView>(R.id.imageDialogIcon)
                .setImageResource(resId)
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonDialogClose)
            .setOnClickListener(
                CameraCloseClickListener(
                    1,
                    this
                )
            )
    }

    fun showDialog(manager: FragmentManager) {
        // The fixed tag lets a FragmentManager lookup by "FeedbackStatusDialog" find this
        // instance.
        super.show(manager, "FeedbackStatusDialog")
    }

    // Dismisses through the base implementation; called by the close button listener.
    fun dismissFromSuper() {
        super.dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }
}
