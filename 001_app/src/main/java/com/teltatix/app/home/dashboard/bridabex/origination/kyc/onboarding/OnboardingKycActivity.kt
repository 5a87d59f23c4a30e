/*
 * Shows a four-step onboarding progress screen for a KYC flow and lets the presenter decide which
 * step is current. onCreate builds the presenter, inflates the layout and attaches one click
 * listener per action button. onResume then resets every button and step label to a neutral state
 * and starts the KYC status request through the presenter. The presenter calls back into the
 * OnboardingKycView show methods, and each one reveals its own action button, sets the information
 * text and paints the four step indicators. limitStepReached is the only state kept here, and
 * setLimitStepReached must write it before showFinalStep reads it.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.onboarding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import kc.BaseKycActivity
import kc.KycStatusLoader
import kc.OnboardingKycPresenter
import kc.OnboardingKycView
import kotlinx.android.synthetic.main.activity_onboarding_kyc.*
import qb.CompletePersonalDataClickListener
import qb.PostalCodeLoadCallback
import ta.ReUploadClickListener
import ta.SelectSupplierClickListener
import ta.SubmitAllDataClickListener

@AndroidEntryPoint
class OnboardingKycActivity : BaseKycActivity<OnboardingKycPresenter>(), OnboardingKycView {

    /**
     * Written by setLimitStepReached; showFinalStep compares it with == true, so both false and
     * null count as not reached.
     */
    private var limitStepReached: Boolean? = false

    /**
     * Steps 1 and 2 are always painted checked. When the limit step is reached, this shows the
     * submit-limit button, makes step 3 current and leaves step 4 grey. Otherwise it shows the
     * submit-all-data button, makes step 4 current and marks steps 1 to 3 checked.
     */
    override fun showFinalStep() {
        if (limitStepReached == true) {
            button_submit_a_limit.visibility = View.VISIBLE
            tv_text_progress_information.text =
                getString(R.string.onboarding_inform_limit_selection)
            // Only the current step gets its digit; onResume clears all four labels to empty
            // first, so the other circles show no number.
            tv_third_progress_indicator.text = "3"
            tv_third_progress_text.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blueAlt
                )
            )
            tv_third_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_process_blue_round)
            tv_first_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
            tv_second_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
            tv_fourth_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
        } else {
            button_submit_all_data.visibility = View.VISIBLE
            tv_text_progress_information.text =
                getString(R.string.onboarding_information_submit_the_data)
            tv_fourth_progress_indicator.text = "4"
            tv_fourth_progress_text.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
            tv_fourth_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_process_blue_round)
            tv_first_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
            tv_second_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
            tv_third_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
        }
    }

    /**
     * Only the exact string NEED_REVERIFICATION selects the re-upload path; any other value, null
     * included, falls to the complete-personal-data path. Both paths make step 1 current and leave
     * steps 2 to 4 grey, differing only in the button and the information text.
     */
    override fun showKycStatus(status: String?) {
        if (status == "NEED_REVERIFICATION") {
            button_re_upload.visibility = View.VISIBLE
            tv_text_progress_information.text =
                getString(R.string.text_wording_re_upload_ktp)
            tv_first_progress_indicator.text = "1"
            tv_first_progress_text.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
            tv_first_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_process_blue_round)
            tv_second_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
            tv_third_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
            tv_fourth_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
        } else {
            button_complete_personal_data_button.visibility = View.VISIBLE
            tv_first_progress_indicator.text = "1"
            tv_text_progress_information.text =
                getString(R.string.onboarding_information_incomplete_member_data)
            tv_first_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_process_blue_round)
            tv_first_progress_text.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
            tv_second_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
            tv_third_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
            tv_fourth_progress_indicator.background =
                AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
        }
    }

    /**
     * Paints the same state as the reached branch of showFinalStep, but without reading
     * limitStepReached, so it applies whatever that flag holds.
     */
    override fun showLimitSelectionStep() {
        button_submit_a_limit.visibility = View.VISIBLE
        tv_text_progress_information.text = getString(R.string.onboarding_inform_limit_selection)
        tv_third_progress_indicator.text = "3"
        tv_third_progress_text.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
        tv_third_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_empty_process_blue_round)
        tv_first_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
        tv_second_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
        tv_fourth_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
    }

    /**
     * Step 2 becomes current, with step 1 checked and steps 3 and 4 grey, alongside the
     * select-supplier button.
     */
    override fun showSupplierUnavailable() {
        button_select_supplier.visibility = View.VISIBLE
        tv_text_progress_information.text =
            getString(R.string.onboarding_information_supplier_not_available)
        tv_second_progress_indicator.text = "2"
        tv_second_progress_text.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
        tv_second_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_empty_process_blue_round)
        tv_first_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_progress_checked_round)
        tv_third_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
        tv_fourth_progress_indicator.background =
            AppCompatResources.getDrawable(this, R.drawable.ic_empty_progress_grey)
    }

    override fun finishOnboarding() {
        finish()
    }

    /**
     * Stores the value as given, null included; it only affects a later showFinalStep call, so it
     * must arrive before that call to take effect.
     */
    override fun setLimitStepReached(reached: Boolean?) {
        this.limitStepReached = reached
    }

    /**
     * Forwards the value unchanged to the preferences store.
     */
    override fun savePreferenceValue(value: String?) {
        preferences.saveOnboardingValue(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before setContentView and before the listeners are attached, so
        // it already exists when onResume uses it; each listener gets this activity plus a numeric
        // argument passed as is.
        presenter = OnboardingKycPresenter(apiService, this)
        setContentView(R.layout.activity_onboarding_kyc)
        supportActionBar?.title = "Pengajuan Awan Tempo"
        showToolbarBackButton(true)
        button_re_upload.setOnClickListener(ReUploadClickListener(2, this))
        button_select_supplier.setOnClickListener(SelectSupplierClickListener(1, this))
        button_submit_a_limit.setOnClickListener(PostalCodeLoadCallback(1, this))
        button_complete_personal_data_button.setOnClickListener(CompletePersonalDataClickListener(1, this))
        button_submit_all_data.setOnClickListener(SubmitAllDataClickListener(this, 1))
        // Runs once per creation, whereas the reset and status load in onResume repeat every time
        // the screen comes back to the front.
        showInitialStep()
    }

    override fun onResume() {
        super.onResume()
        // Each show method only makes its own button visible and never hides the others. Without
        // hiding every button here, a button from an earlier status would stay on screen after
        // returning to this activity.
        button_select_supplier.visibility = View.GONE
        button_re_submit.visibility = View.GONE
        button_re_upload.visibility = View.GONE
        button_submit_a_limit.visibility = View.GONE
        button_complete_personal_data_button.visibility = View.GONE
        button_submit_all_data.visibility = View.GONE
        val colorBlue = ContextCompat.getColor(this, R.color.blueAlt)
        tv_awan_tempo_onboarding_title.setTextColor(colorBlue)
        button_re_submit.setTextColor(colorBlue)
        tv_awan_tempo_onboarding_message.visibility = View.VISIBLE
        ll_onboarding_process.visibility = View.VISIBLE
        // Clearing the digits and turning every step text black means only the step chosen by the
        // coming status callback ends up numbered and blue.
        tv_first_progress_indicator.text = ""
        tv_second_progress_indicator.text = ""
        tv_third_progress_indicator.text = ""
        tv_fourth_progress_indicator.text = ""
        val colorBlack = ContextCompat.getColor(this, R.color.black)
        tv_first_progress_text.setTextColor(colorBlack)
        tv_second_progress_text.setTextColor(colorBlack)
        tv_third_progress_text.setTextColor(colorBlack)
        tv_fourth_progress_text.setTextColor(colorBlack)
        // Start loading the KYC status and keep the subscription with the presenter
        presenter?.let { kycPresenter ->
            kycPresenter.view.showLoading()
            // The emitted status is handled by KycStatusLoader, which is given the presenter. The
            // subscription goes into the presenter's composite disposable, which keeps holding it
            // after onResume returns; a new subscription is added on every resume.
            val disposable = kycPresenter.kycStatusRequest.subscribe(KycStatusLoader(kycPresenter))
            kycPresenter.compositeDisposable.add(disposable)
        }
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
