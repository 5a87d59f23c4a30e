/*
 * Shows a non-cancellable benefits dialog whose button layout depends on the "IS_SHOWN_FROM"
 * argument: from the cart screen the bottom confirm area shows and the apply button hides, and
 * from the payment screen it is the other way round. The host reaches the dialog only through
 * BridaBexBenefitsDialogListener, picked up in onAttach when the attached context implements it.
 * Only the bottom click area reports a confirmation; every other clickable view just dismisses.
 */
package com.teltatix.app.home.cart.add_item_product.submitresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep.BridaBexBenefitsDialogEnum
import dagger.hilt.android.AndroidEntryPoint
import databinding.AwanTempoBenefitsDialogBinding

@AndroidEntryPoint
class BridaBexBenefitsDialog : Hilt_BridaBexBenefitsDialog() {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView, so every use goes
     * through a safe call.
     */
    private var binding: AwanTempoBenefitsDialogBinding? = null
    private var listener: BridaBexBenefitsDialogListener? = null

    interface BridaBexBenefitsDialogListener {
        fun onBenefitsConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A context that doesn't implement the interface leaves listener null, and confirming then
        // only dismisses.
        if (context is BridaBexBenefitsDialogListener) {
            listener = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AwanTempoBenefitsDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both keeps the fragment from holding the view tree or the host after its view
        // is gone.
        binding = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps can't close it, so the dialog ends only through one of the
        // click handlers below.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        binding?.let { binding ->
            // The caller tells which screen opened the dialog; that decides which buttons show
            val shownFrom = arguments?.getString("IS_SHOWN_FROM")
            if (shownFrom == BridaBexBenefitsDialogEnum.CART_SCREEN.value) {
                binding.apply {
                    applyButton.visibility = View.GONE
                    shadowView.visibility = View.VISIBLE
                    bottomConstraintLayout.visibility = View.VISIBLE
                }
            } else if (shownFrom == BridaBexBenefitsDialogEnum.PAYMENT_SCREEN.value) {
                binding.apply {
                    applyButton.visibility = View.VISIBLE
                    shadowView.visibility = View.GONE
                    bottomConstraintLayout.visibility = View.GONE
                }
            }
            binding.applyNowLayout.title.text = getString(R.string.awan_tempo)
            // These three views close the dialog without calling the listener.
            binding.applyNowLayout.applyNowButton.setOnClickListener {
                this@BridaBexBenefitsDialog.dismiss()
            }
            binding.applyButton.setOnClickListener {
                this@BridaBexBenefitsDialog.dismiss()
            }
            binding.overlay.setOnClickListener {
                this@BridaBexBenefitsDialog.dismiss()
            }

            // This is the only path that calls onBenefitsConfirmed, and it does so before
            // dismissing.
            binding.bottomClickArea.setOnClickListener {
                listener?.onBenefitsConfirmed()
                this@BridaBexBenefitsDialog.dismiss()
            }
        }
    }
}
