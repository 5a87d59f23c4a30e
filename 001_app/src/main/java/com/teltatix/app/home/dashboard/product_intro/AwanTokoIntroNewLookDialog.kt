/*
 * Full-width dialog fragment that introduces a new look and reports which of its two buttons was
 * pressed. onAttach takes the listener from the parent fragment when that fragment implements
 * IntroListener, and onDetach clears it. Both click handlers call it null-safely, so taps with no
 * listener do nothing. Back press and outside touches cannot cancel it, so it stays up until
 * dismissed in code, and dismiss is skipped once state is saved.
 */
package com.teltatix.app.home.dashboard.product_intro

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.teltatix.app.R

class AwanTokoIntroNewLookDialog : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface IntroListener {
        fun onCheckDetails()
        fun onSeeLater()
    }

    /**
     * Public so callers can set it directly; onAttach overwrites it only when the parent
     * implements IntroListener, otherwise a value set before attach is kept.
     */
    @JvmField
    var listener: IntroListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            if (it is IntroListener) {
                listener = it
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, which is why this happens while
        // the dialog is being created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
        // Both flags are needed: this blocks outside touches, and isCancelable false also blocks
        // the back button.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Dropping the default window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Full screen width by two thirds of the height, truncated; a 1080 by 2400 screen gives
        // 1080 by 1600.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            (resources.displayMetrics.heightPixels / 1.5).toInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.btn_check_details).setOnClickListener {
            listener?.onCheckDetails()
        }

        view.findViewById<View>(R.id.tv_i_will_see_it_later).setOnClickListener {
            listener?.onSeeLater()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_awan_toko_intro_new_look, container, false)
    }

    override fun dismiss() {
        // Dismissing after the state was saved would throw, so it is skipped then
        if (!isStateSaved) {
            super.dismiss()
        }
    }
}
