/*
 * Shows the submission-in-progress screen with one button and a footer company name, and blocks
 * the system back press while its view exists. The button is handled by ToggleNavClickListener,
 * and binding lives only between onCreateView and onDestroyView.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.minimum

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.binding.SubmissionProgressBinding
import app.clicklisteners.ToggleNavClickListener
import app.kyc.navigation.KycSubmissionListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmissionProgressFragment : Hilt_SubmissionProgressFragment() {

    var listener: KycSubmissionListener? = null
    var binding: SubmissionProgressBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set only when the host implements KycSubmissionListener; onDetach clears it again.
        listener = context as? KycSubmissionListener ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubmissionProgressBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.also { binding ->
            binding.backToPaymentButton.setOnClickListener(ToggleNavClickListener(2, this))

            context?.also {
                binding.footerBinding.companyNameTextView.text = getString(R.string.teltatix_name)
            }
        }

        // Bound to viewLifecycleOwner, so a fresh handler is added each time the view is created
        // and is removed along with it.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler())
    }

    /**
     * Created enabled, so it consumes every back press while registered.
     */
    class BackPressHandler : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // We do nothing here.
        }
    }
}
