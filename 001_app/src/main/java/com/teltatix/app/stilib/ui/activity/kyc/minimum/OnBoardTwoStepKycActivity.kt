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
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardTwoStepKycActivity : HiltOnBoardTwoStepKycBase<OnboardingKycPresenter>(), KycSubmissionListener {

    /**
     * Created in onCreate and cleared in onDestroy, so every callback uses ?. and does nothing
     * outside that window.
     */
    var binding: ActivityOnboardTwoStepKycBinding? = null

    override fun onNextClick() {
        // Tied to lifecycleScope, so collection stops when the activity is destroyed; each click
        // starts another collection.
        lifecycleScope.launch {
            // Mirrors the emitted progress values on the steps indicator
            progressFlow().collect(ProgressUpdater(this@OnBoardTwoStepKycActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardTwoStepKycBinding.inflate(layoutInflater)
        // The light status bar flag exists only from API 23; older devices keep the default bar.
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

    /**
     * Resets the step indicator to its unchecked, zero-progress state.
     */
    override fun onDismissed() {
        binding?.apply {
            includeSteps.checkBox.isChecked = false
            includeSteps.progressBar.progress = 0
        }
    }

    override fun onSubmitClicked() {
        binding?.apply {
            includeSteps.constraintLayout.visibility = View.GONE
            actionBarConstraintLayout.visibility = View.GONE
        }
    }

    /**
     * No result is set, so the caller receives the default RESULT_CANCELED.
     */
    override fun onRetryClicked() {
        finish()
    }

    override fun onConfirmed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
