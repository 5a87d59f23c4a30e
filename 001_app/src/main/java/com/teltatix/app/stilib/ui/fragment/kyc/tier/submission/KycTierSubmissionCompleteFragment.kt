/*
 * Shows the KYC submission-complete screen. On view creation it asks the host to hide its header,
 * wires the submission button to a BridaBexActionClickListener built with this fragment, and
 * blocks the system back press. The binding exists only between onCreateView and onDestroyView,
 * and the listener only between onAttach and onDetach, so both are null outside those windows.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.tier.submission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.KycSubmissionCompleteBinding
import app.callback.Callbacks
import app.kyc.origination.BridaBexActionClickListener
import com.teltatix.app.stilib.base.BasicFragment

class KycTierSubmissionCompleteFragment : BasicFragment() {

    private var binding: KycSubmissionCompleteBinding? = null
    @JvmField var listener: Callbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements Callbacks; otherwise the hideHeader call
        // below is skipped.
        if (context is Callbacks) listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KycSubmissionCompleteBinding.inflate(LayoutInflater.from(context), container, false)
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
        listener?.hideHeader()

        binding?.apply {
            submissionButton.setOnClickListener(BridaBexActionClickListener(1, this@KycTierSubmissionCompleteFragment))
        }

        // Registered against the view lifecycle owner, the callback is removed when the view is
        // destroyed, so back is blocked only while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NoOpBackPressedCallback())
    }

    companion object {
        const val INIT_DEFAULT_STATE = 0
    }
}
