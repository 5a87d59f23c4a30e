/*
 * Shows a data-verification dialog that cannot be cancelled by tapping outside it or by back. Its
 * continue button reports to the host and then dismisses. The host is picked up in onAttach only
 * when the attached Context implements Listener. With no such host, the click just dismisses.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import databinding.DataVerificationAwanTempoBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teltatix.app.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataVerificationBridaBexDialog : Hilt_DataVerificationBridaBexDialog() {

    companion object {
        fun newInstance() : DataVerificationBridaBexDialog {
            return DataVerificationBridaBexDialog()
        }
    }

    private var binding: DataVerificationAwanTempoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataVerificationAwanTempoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The listener is dropped together with the binding; only onAttach sets it again.
        listener = null
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // Both flags leave the continue button as the way out. The dialog field may be null, hence
       // the safe calls.
       dialog?.setCanceledOnTouchOutside(false)
       dialog?.setCancelable(false)

       binding?.run {
           headerInclude.run {
               tvTitle.text = getString(R.string.data_verification)
               closeImageView.visibility = View.GONE
           }
           btnContinuePayment.setOnClickListener(::onContinueClick)
       }
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A Context that does not implement Listener is ignored, leaving listener null and the
        // click reduced to a dismiss.
        if (context is Listener) {
            listener = context
        }
    }

    interface Listener {
        fun onContinueClick()
    }

    /**
     * The host is notified before dismiss, so it hears the click while the dialog is still
     * showing.
     */
    private fun onContinueClick(view: View) {
        listener?.onContinueClick()
        dismiss()
    }
}
