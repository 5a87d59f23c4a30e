/*
 * Hosts a two-step KYC onboarding screen whose steps indicator follows progress values from
 * OnBoardKycCoroutine, and reacts to the submission listener's callbacks by resetting, hiding or
 * closing. onCreate inflates the binding, the callbacks go through it and onDestroy drops it, so
 * every view access is null-safe.
 */
package com.teltatix.app.stilib.ui.activity.kyc.minimum

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityOnboardTwoStepKycBinding
import app.kyc.navigation.KycSubmissionListener
import app.kyc.onboarding.OnboardingKycPresenter
import app.onboarding3.HiltOnBoardTwoStepKycBase
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.OnBoardKycCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardTwoStepKycActivity : HiltOnBoardTwoStepKycBase<OnboardingKycPresenter>(), KycSubmissionListener {

    /**
     * Public so ProgressUpdater can reach the views; it is null before onCreate and after
     * onDestroy, when updates are skipped.
     */
    var binding: ActivityOnboardTwoStepKycBinding? = null

    override fun onNextClicked() {
        // lifecycleScope runs on the main dispatcher and is cancelled on destroy; the flow is
        // cold, so each tap starts a new filling run.
        lifecycleScope.launch {
            // Mirrors the emitted progress values on the steps indicator
            flow { OnBoardKycCoroutine().startFilling(this) }.collect(ProgressUpdater(this@OnBoardTwoStepKycActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardTwoStepKycBinding.inflate(layoutInflater, null, false)
        // The light status bar flag needs API 23; assigning systemUiVisibility replaces any other
        // flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(binding?.root)
        binding?.apply {
            titleToolbarTextView.text = getString(R.string.store_capital_financing)
            backImageView.setOnClickListener { onBackPressed() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDismissed() {
        binding?.apply {
            // Undoes what ProgressUpdater sets at 100, putting the bar back to 0.
            stepsInclude.radioStepTwo.isChecked = false
            stepsInclude.progressBar.progress = 0
        }
    }

    override fun onSubmitClicked() {
        binding?.apply {
            stepsInclude.layout.visibility = View.GONE
            actionBarLayout.visibility = View.GONE
        }
    }

    override fun onRetryClicked() {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
        finish()
    }

    override fun onConfirmed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
