/*
 * A dialog fragment for multiple device registration that reports its start, its display and each
 * button tap to analytics. Its description shows the masked phone hint from the arguments when
 * there is one. Submit dismisses the dialog, change-limit calls openWebPage, and rate dismisses
 * the dialog and then prompts a Play Store rating.
 */
package com.teltatix.app.auth.login

import databinding.MultipleDeviceRegistrationBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teltatix.app.R
import com.teltatix.app.stored.PreferencesManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import rating.promptRateToPlayStore

import remoteconfig.RemoteConfig

import analytics.DeviceRegistrationAnalytics

@AndroidEntryPoint
class MultipleDeviceRegistrationDialog: Hilt_MultipleDeviceRegistrationDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access outside the view's
     * lifetime sees null.
     */
    private var _binding: MultipleDeviceRegistrationBinding? = null
    private val binding get() = _binding

    @Inject
    lateinit var remoteConfig: RemoteConfig
    
    @Inject
    lateinit var pref: PreferencesManager
    
    @Inject
    lateinit var analytic: DeviceRegistrationAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MultipleDeviceRegistrationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        analytic.trackDialogStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing GA id is sent as an empty string.
        analytic.trackDialogShown(
            pref.getLoginMerchantId(),
            pref.getGaId().orEmpty()
        )

        binding?.submitButton?.setOnClickListener {
            analytic.trackButtonClicked("submit")
            dismiss()
        }
        binding?.changeLimitButton?.setOnClickListener {
            analytic.trackButtonClicked("change_limit")
            openWebPage(context)
        }
        binding?.rateButton?.setOnClickListener {
            analytic.trackButtonClicked("rate_app")
            dismiss()
            // Runs only while a context is available; the callback is invoked with true, so the
            // prompt always follows.
            context?.let { ctx ->
                val onRateResult: (Boolean) -> Unit = { shouldRate ->
                    if (shouldRate) {
                        promptRateToPlayStore(remoteConfig.playStoreUrl, ctx, null, 6)
                    }
                }
                onRateResult(true)
            }
        }
        
        // Example: "08123456789" becomes "08*******89", a hint of four or fewer characters stays
        // unchanged, and a missing hint gives an empty string.
        val hintPhoneNumber = arguments?.getString("hint_phone_number")
        // Masks every character except the first two and the last two
        val maskedPhoneNumber = hintPhoneNumber?.mapIndexed { index, char ->
            if (index > 1 && index < hintPhoneNumber.length - 2) '*' else char
        }?.joinToString("") ?: ""
        
        // An empty result falls back to the description without a number.
        if (maskedPhoneNumber.isNotEmpty()) {
            binding?.descriptionText?.text = context?.getString(R.string.multiple_device_description_with_number, maskedPhoneNumber)
        } else {
            binding?.descriptionText?.text = context?.getString(R.string.multiple_device_description)
        }
    }
}
