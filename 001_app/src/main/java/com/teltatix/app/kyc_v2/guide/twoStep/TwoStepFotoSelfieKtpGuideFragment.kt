/*
 * Shows the two-step selfie-with-KTP guide using view binding and wires its start button to a
 * VerifyOtpClickListener given 2 and this fragment; apart from the binding class it matches the
 * KTP guide.
 */
package com.teltatix.app.kyc_v2.guide.twoStep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import app.activity.clicks.VerifyOtpClickListener
import app.binding2.TwoStepFotoSelfieKtpGuideBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.AppPreferences

@AndroidEntryPoint
class TwoStepFotoSelfieKtpGuideFragment : Hilt_TwoStepFotoSelfieKtpGuideFragment() {

    /**
     * Valid only from onCreateView until onDestroyView, which nulls it so the fragment does not
     * hold the old view tree while it sits on the back stack.
     */
    private var binding: TwoStepFotoSelfieKtpGuideBinding? = null

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val localInflater = LayoutInflater.from(context)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = TwoStepFotoSelfieKtpGuideBinding.inflate(localInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was set in onCreateView, which runs first. The button opens the photo screen,
        // as the other photo guides do, and closes the guide.
        binding?.startButton?.setOnClickListener(VerifyOtpClickListener(2, this))
    }
}
