/*
 * Screen showing the user's own referral code, with entry points for sharing, copying and entering
 * a code. Referral details are fetched once through the view model. When they arrive, the code
 * text is filled, the copy control is enabled, and the headset control shows only while the user
 * has no referredByCode. The activity listens to both dialogs. A successful entry hides the
 * headset control and opens ReferralCodeSuccessDialog, and that dialog's onContinue restarts into
 * HomeActivity as a fresh task.
 */
package com.teltatix.app.home.account.referral.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.teltatix.app.home.HomeActivity
import app.referral.ui.ClickActionListener
import app.referral.ui.FetchReferralDetailsJob
import app.referral.ui.InjectableActivity
import app.referral.ui.ReferralCodeOnboardViewModel
import app.referral.ui.ShareOrAdminInfoClickListener
import app.referral.ui.SubmitReferralCodeClickListener
import app.referral.ui.NavigationClickListener
import app.binding2.ActivityReferralCodeOnboardBinding
import prefs.AppPreferences
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReferralCodeOnboardActivity :
    InjectableActivity(),
    EnterReferralCodeDialog.ReferralListener, ReferralCodeSuccessDialog.SuccessDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferencesManager: AppPreferences

    lateinit var viewModel: ReferralCodeOnboardViewModel

    /**
     * Read from preferences in onCreate; empty when the key is missing or holds null.
     */
    @JvmField var referralCode: String = ""
    private var binding: ActivityReferralCodeOnboardBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralCodeOnboardBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ReferralCodeOnboardViewModel::class.java)

        referralCode = preferencesManager.preferences.getString("referralCode", "") ?: ""

        binding?.run {
            titleToolbarTextView.text = getString(R.string.kode_referral)

            backImageView.setOnClickListener { finish() }

            referralCodeButton.setOnClickListener(
                ClickActionListener(
                    this@ReferralCodeOnboardActivity,
                    this@run,
                    0,
                )
            )

            btnShareCode.setOnClickListener(
                ShareOrAdminInfoClickListener(this@ReferralCodeOnboardActivity, 0)
            )

            tvCopy.setOnClickListener(SubmitReferralCodeClickListener(this@ReferralCodeOnboardActivity))

            headsetImageView.setOnClickListener(NavigationClickListener(0, this@ReferralCodeOnboardActivity))
        }

        // The fetch runs only on first creation; after recreation the retained view model still
        // holds referralDetails, and LiveData hands the latest value to the new observer.
        if (savedInstanceState == null) {
            viewModel.executeRoutine(execute = FetchReferralDetailsJob(viewModel))
        }

        viewModel.referralDetails.observe(this) {
            it?.let {
                binding?.run {
                    referralCodeTextView.text = it.data.referralCode
                    // Null or empty referredByCode means the user has not entered a code yet, so
                    // the control stays visible.
                    headsetImageView.visibility =
                        if (it.data.referredByCode.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The copy control is switched on here, once a code has arrived to act on.
                    tvCopy.isEnabled = true
                }
            }
        }

        // spinnerVisible drives a progress dialog here rather than an inline bar.
        viewModel.spinnerVisible.observe(this) { loading ->
            if (loading) showProgressDialog() else dismissProgressDialog()
        }
    }

    override fun onReferralSuccess() {
        // Hidden so that once a code is accepted the control is no longer offered on this screen.
        binding?.headsetImageView?.visibility = View.GONE
        ReferralCodeSuccessDialog().show(supportFragmentManager, "ReferralCodeSuccessDialog")
    }

    override fun onContinue() {
        val intent = Intent(this@ReferralCodeOnboardActivity, HomeActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK empties the current task, so HomeActivity becomes its root
            // and back does not return here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }
}
