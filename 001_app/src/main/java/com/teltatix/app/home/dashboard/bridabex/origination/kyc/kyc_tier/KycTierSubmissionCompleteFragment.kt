/*
 * Shows the final screen of the tier submission and passes its finish action to the hosting
 * activity. The host is kept in onAttach only if it implements KycTierListener, and is dropped in
 * onDetach. With any other host, the action bar stays visible and the finish button does nothing.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import databinding.FragmentKycTierSubmissionCompleteBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.teltatix.app.stilib.base.BasicFragment

class KycTierSubmissionCompleteFragment : BasicFragment() {
    private var binding: FragmentKycTierSubmissionCompleteBinding? = null
    private var listener: KycTierListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With any other host, listener stays null, and every later use goes through a
        // null-checked call.
        if (context is KycTierListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKycTierSubmissionCompleteBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding when the view is destroyed keeps the fragment from holding the old
        // view hierarchy while it stays alive.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onHideActionBar()
        binding?.finishButton?.setOnClickListener {
            onFinishButtonClick()
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While the view lives, back presses are swallowed, which leaves the finish button as the
        // way off this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back presses are consumed and ignored on this screen.
                override fun handleOnBackPressed() {
                }
            })
    }

    private fun onFinishButtonClick() {
        listener?.onFinishClick()
    }
}
