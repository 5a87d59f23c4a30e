/*
 * Shows a confirmation screen whose confirm button hands control to the host activity through
 * `KycNavigationListener.onKycContinue(INITIAL_INDEX)`, and swallows back presses while its view
 * exists. The listener is captured in `onAttach` and cleared in `onDetach`. The binding lives only
 * between `onCreateView` and `onDestroyView`.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

import binding.SubmissionProgressBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import navigation.KycNavigationListener

@AndroidEntryPoint
class SubmissionProgressFragment : Hilt_SubmissionProgressFragment() {

    var binding: SubmissionProgressBinding? = null

    /**
     * Stays null when the host does not implement `KycNavigationListener`, so the confirm tap then
     * does nothing.
     */
    var listener: KycNavigationListener? = null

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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycNavigationListener) {
            this.listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //disable back press
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Block back press
            }
        }
        binding?.confirmButton?.setOnClickListener {
            listener?.onKycContinue(INITIAL_INDEX)
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
