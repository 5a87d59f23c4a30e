/*
 * Confirmation dialog shown after a referral code is accepted. It turns off back-press and
 * outside-touch dismissal, so it is left through its close button, whose handler is built with
 * this dialog. The host receives continue events only if it implements SuccessDialogListener; that
 * link is made in onAttach and dropped in onDetach.
 */
package com.teltatix.app.home.account.referral.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.ReferralCodeSuccessDialogBinding
import app.referral.ui.ClearOrDismissClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralCodeSuccessDialog : DialogFragment() {

    interface SuccessDialogListener {
        fun onContinue()
    }

    /**
     * JvmField exposes this as a plain public field; it is null before attach, after detach, or
     * when the host lacks the interface.
     */
    @JvmField var listener: SuccessDialogListener? = null
    private var binding: ReferralCodeSuccessDialogBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SuccessDialogListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            ReferralCodeSuccessDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy keeps the null check and the calls on the same Dialog, which is null when
        // none was created.
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
            // Blocks back-press cancellation on the Dialog itself, on top of the outside-touch
            // block above.
            dialog.setCancelable(false)
        }

        binding?.closeButton.run {
            // Null-safe so nothing is wired when the binding is absent.
            this?.setOnClickListener(ClearOrDismissClickListener(0, this@ReferralCodeSuccessDialog))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        binding = null
    }
}
