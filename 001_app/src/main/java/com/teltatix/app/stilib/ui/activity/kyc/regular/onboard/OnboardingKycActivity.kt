/*
 * Shows where the user stands in a four-step credit application flow and offers the single action
 * for the current step. Each onResume hides every action button and blanks the step indicators,
 * then asks the presenter for the minimum loan application data. The presenter answers through the
 * view methods, each of which shows one button, numbers the current step and colours it blue,
 * marks earlier steps with a check and draws later ones grey. Step 1 is personal data or KTP
 * re-upload, step 2 supplier selection, step 3 the limit application and step 4 the final data
 * submission. setLastAppWithMinKyc has to run before showKycSubmissionScreen for its value to
 * choose between steps 3 and 4.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.onboard

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.clicklisteners.NavigationClickListener
import app.clicklisteners.ProcessOrderClickListener
import app.clicklisteners.TooltipNavClickListener
import app.image.Navigator
import onboarding.OnboardingBaseActivity
import app.kyc.onboarding.OnboardingKycPresenter
import app.kyc.onboarding.OnboardingKycView
import app.fragment.PopUpOnboardingClickListener
import app.fragment.PopUpPermissionClickListener
import app.login.PreferenceUtils

@AndroidEntryPoint
class OnboardingKycActivity : OnboardingBaseActivity<OnboardingKycPresenter>(), OnboardingKycView {

    @JvmField
    var limitSelected : Boolean? = false
    @JvmField
    var openApps : Boolean? = false
    /**
     * Views are looked up lazily on first use, which must come after setContentView in onCreate;
     * an earlier access would cache a null lookup.
     */
    private val button_select_supplier by lazy { findViewById<AppCompatButton>(R.id.button_select_supplier) }
    private val button_re_submit by lazy { findViewById<AppCompatButton>(R.id.button_re_submit) }
    private val button_re_upload by lazy { findViewById<AppCompatButton>(R.id.button_re_upload) }
    private val button_submit_a_limit by lazy { findViewById<AppCompatButton>(R.id.button_submit_a_limit) }
    private val button_complete_personal_data_button by lazy { findViewById<AppCompatButton>(R.id.button_complete_personal_data_button) }
    private val button_submit_all_data by lazy { findViewById<AppCompatButton>(R.id.button_submit_all_data) }
    private val tv_awan_tempo_onboarding_title by lazy { findViewById<AppCompatTextView>(R.id.tv_awan_tempo_onboarding_title) }
    private val tv_awan_tempo_onboarding_message by lazy { findViewById<AppCompatTextView>(R.id.tv_awan_tempo_onboarding_message) }
    private val ll_onboarding_process by lazy { findViewById<LinearLayout>(R.id.ll_onboarding_process) }
    private val tv_text_progress_information by lazy { findViewById<AppCompatTextView>(R.id.tv_text_progress_information) }
    private val tv_first_progress_indicator by lazy { findViewById<AppCompatTextView>(R.id.tv_first_progress_indicator) }
    private val tv_first_progress_text by lazy { findViewById<AppCompatTextView>(R.id.tv_first_progress_text) }
    private val tv_second_progress_indicator by lazy { findViewById<AppCompatTextView>(R.id.tv_second_progress_indicator) }
    private val tv_second_progress_text by lazy { findViewById<AppCompatTextView>(R.id.tv_second_progress_text) }
    private val tv_third_progress_indicator by lazy { findViewById<AppCompatTextView>(R.id.tv_third_progress_indicator) }
    private val tv_third_progress_text by lazy { findViewById<AppCompatTextView>(R.id.tv_third_progress_text) }
    private val tv_fourth_progress_indicator by lazy { findViewById<AppCompatTextView>(R.id.tv_fourth_progress_indicator) }
    private val tv_fourth_progress_text by lazy { findViewById<AppCompatTextView>(R.id.tv_fourth_progress_text) }

    /**
     * Step 2 becomes current, step 1 is checked and steps 3 and 4 are grey, with the hint set to
     * the supplier-not-available message.
     */
    override fun showSupplierSelection() {
        button_select_supplier.visibility = View.VISIBLE
        tv_text_progress_information.text = getString(R.string.onboarding_information_supplier_not_available)
        // Only the current step gets a number; completed steps keep the empty text set in onResume
        // and show the check drawable instead.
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

    /**
     * The presenter signals that onboarding needs nothing more, so the screen closes.
     */
    override fun showDone() {
        finish()
    }

    /**
     * Example: after setLastAppWithMinKyc(true), step 3 is current, steps 1 and 2 are checked and
     * step 4 is grey. With false or null, step 4 is current and steps 1 to 3 are checked. The true
     * branch draws the same state as showLimitApplication.
     */
    override fun showKycSubmissionScreen() {
        if (limitSelected == true) {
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
        } else {
            button_submit_all_data.visibility = View.VISIBLE
            tv_text_progress_information.text = getString(R.string.onboarding_information_submit_the_data)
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
     * Opens supplier selection for the regular KYC flow with the given coordinates, either of
     * which may be null, and leaves this screen on the back stack.
     */
    override fun saveLocation(latitude: Double?, longitude: Double?) {
        startActivity(Navigator.intents.selectSupplierIntent(this, "REGULAR_KYC", latitude, longitude))
    }

    /**
     * Draws the same step-3 state as the limit branch of showKycSubmissionScreen, without
     * depending on limitSelected.
     */
    override fun showLimitApplication() {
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
     * Only the exact value NEED_REVERIFICATION shows the KTP re-upload action; any other value,
     * including null, shows the complete-personal-data action. Both make step 1 current and leave
     * steps 2 to 4 grey.
     */
    override fun showPrivyStatus(privyStatus: String?) {
        if (privyStatus == "NEED_REVERIFICATION") {
            button_re_upload.visibility = View.VISIBLE
            tv_text_progress_information.text = getString(R.string.text_wording_re_upload_ktp)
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

    override fun setOpenApps(openApps: Boolean) {
        this.openApps = openApps
    }

    /**
     * Persists the supplier id in shared preferences under supplierId, so the value outlives this
     * activity.
     */
    override fun setSupplierId(supplierId: String) {
        PreferenceUtils.putPreferenceString(preferences.prefs, "supplierId", supplierId)
    }

    override fun setLastAppWithMinKyc(isLast: Boolean?) {
        // The presenter's flag later decides, in showKycSubmissionScreen, whether step 3 or step 4
        // is shown.
        this.limitSelected = isLast
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = OnboardingKycPresenter(apiService, this)
        setContentView(R.layout.activity_onboarding_kyc)
        supportActionBar?.title = "Pengajuan Lumina Kredit"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Each action button gets its own listener type with a numeric argument; every button
        // stays hidden until a presenter callback shows it.
        button_re_upload.setOnClickListener(NavigationClickListener(this, 2))
        button_select_supplier.setOnClickListener(ProcessOrderClickListener(this, 2))
        button_submit_a_limit.setOnClickListener(PopUpPermissionClickListener(1, this))
        button_complete_personal_data_button.setOnClickListener(PopUpOnboardingClickListener(1, this))
        button_submit_all_data.setOnClickListener(TooltipNavClickListener(2, this))
    }

    override fun onResume() {
        super.onResume()
        // The show methods only turn things on, so this reset is needed each time the screen
        // returns. Without it, a button or blue step from an earlier state would stay visible next
        // to the new one.
        button_select_supplier.visibility = View.GONE
        button_re_submit.visibility = View.GONE
        button_re_upload.visibility = View.GONE
        button_submit_a_limit.visibility = View.GONE
        button_complete_personal_data_button.visibility = View.GONE
        button_submit_all_data.visibility = View.GONE
        tv_awan_tempo_onboarding_title.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
        button_re_submit.setTextColor(ContextCompat.getColor(this, R.color.blueAlt))
        tv_awan_tempo_onboarding_message.visibility = View.VISIBLE
        ll_onboarding_process.visibility = View.VISIBLE
        tv_first_progress_indicator.text = ""
        tv_second_progress_indicator.text = ""
        tv_third_progress_indicator.text = ""
        tv_fourth_progress_indicator.text = ""
        tv_first_progress_text.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv_second_progress_text.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv_third_progress_text.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv_fourth_progress_text.setTextColor(ContextCompat.getColor(this, R.color.black))
        // The request goes out after the reset, so the presenter's callback draws onto a blank
        // state.
        presenter?.getMinLoanApplicationData()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
