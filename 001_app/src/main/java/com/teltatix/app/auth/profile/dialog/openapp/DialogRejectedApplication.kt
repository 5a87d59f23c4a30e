/*
 * Shows a dialog that cannot be cancelled by the back key or an outside tap. The close button gets
 * a listener built from 0 and this fragment, and the help button gets a listener built with no
 * arguments. The static listener is shared by every instance and is cleared when any instance's
 * view is destroyed. This class only clears it and never assigns it.
 */
package com.teltatix.app.auth.profile.dialog.openapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.RejectedApplicationDialogBinding
import app.listeners.RejectedApplicationClickListener
import app.listeners.RejectedApplicationDismissListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogRejectedApplication : DialogFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only usable while the view exists.
     */
    var binding: RejectedApplicationDialogBinding? =
        null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            RejectedApplicationDialogBinding.inflate(
                inflater,
                container,
                false
            )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing this static field affects every instance, not just this one.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding?.let {
            // Inside let the binding is it, so this still refers to the fragment.
            it.closeButton.setOnClickListener(RejectedApplicationClickListener(0,this))
            it.helpButton.setOnClickListener(RejectedApplicationDismissListener())
        }
    }

    interface RejectedApplicationListener {
        fun onConfirm()
    }

    companion object {
        @JvmField var listener: RejectedApplicationListener? = null
    }

}
