/*
 * Hosts the two-step onboarding screens and acts as their KycNavigationListener. It sets up the
 * title and back button once in onCreate and calls loadData on every onStart. Navigation calls
 * from the fragment either finish the activity, with RESULT_OK or without a result, or drive the
 * step indicator. onNextClick animates the progress bar up to a checked step, and resetProgress
 * clears it. onSubmitClick hides the step indicator and the action bar. The binding is cleared in
 * onDestroy, so later callbacks skip their view updates.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep

import action.BackClickListener
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.OnBoardTwoStepBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kyc.BaseActivity
import kyc.KycNavigationListener
import viewmodel.KycViewModel

@AndroidEntryPoint
class OnBoardTwoStepKycActivity : BaseActivity<KycViewModel>(), KycNavigationListener {
    private var binding: OnBoardTwoStepBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnBoardTwoStepBinding.inflate(layoutInflater, null, false)
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(binding?.root)

        binding?.let {
            it.title.apply {
                text = getString(R.string.store_capital_financing)
            }

            it.backButton.setOnClickListener(BackClickListener(this, 1))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other activities, not only on first
        // creation.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Callers of this activity see RESULT_OK only through this path; closeScreen finishes without
     * setting a result.
     */
    override fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Returns the step indicator to empty and unchecked, undoing onNextClick.
     */
    override fun resetProgress() {
        binding?.let {
            it.includeSteps.checkBox.isChecked = false
            it.includeSteps.progressBar.progress = 0
        }
    }

    // Fills the step progress from 0 to 100 and checks the step once it is full
    override fun onNextClick() {
        // The flow emits 101 values with a 2 ms delay before each, so the fill takes at least
        // about 200 ms. The coroutine is cancelled with the activity's lifecycle, and binding?.let
        // skips updates after onDestroy.
        lifecycleScope.launch {
            (0..100).asFlow().onEach {
                delay(2)
            }.collect {
                binding?.let { item ->
                    item.includeSteps.progressBar.progress = it
                    if (it == 100) {
                        item.includeSteps.checkBox.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Hides both the step indicator and the action bar, so the back button inside that bar is no
     * longer reachable.
     */
    override fun onSubmitClick() {
        binding?.let {
            it.includeSteps.constraintLayout.visibility = View.GONE
            it.actionBarConstraintLayout.visibility = View.GONE
        }
    }
}
