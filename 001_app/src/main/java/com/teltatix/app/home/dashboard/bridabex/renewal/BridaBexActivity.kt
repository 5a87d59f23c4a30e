/*
 * A loan renewal form that gathers KYC photos, mother's name, email, tenor, facility type, sales
 * code and credit limit, then submits them through `AwanTempoPresenter`. `onCreate` wires the
 * listeners and asks the presenter for the last loan. `onLastLoanDetailsLoaded` prefills the form
 * and requests the loan limit range, which `onLoanLimitRangeLoaded` stores. The tenor and facility
 * dialogs call back into this activity, and after those callbacks and field edits it recomputes
 * the agree checkbox through `isVerificationComplete` and, for its own callbacks, the submit
 * button through `updateSubmitButtonState`. A successful submission opens the `KycRouter` screen
 * and finishes this one.
 */
package com.teltatix.app.home.dashboard.bridabex.renewal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import listeners.KtpPhotoClickListener
import clickhandlers.ApplyVoucherClickListener
import clickhandlers.SelfiePhotoClickListener
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialogObject
import com.teltatix.app.custom.dialog.ListPickerDialogObject.FacilityTypeAdapter.FacilityTypeSelectListener
import com.teltatix.app.custom.dialog.ListPickerDialogTenor
import com.teltatix.app.custom.dialog.ListPickerDialogTenor.TenorAdapter.TenorSelectionListener
import com.teltatix.app.network.model.response.FacilityTypeResponse.FacilityType
import com.teltatix.app.network.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse.LastLoanDetailsData
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import com.google.android.libraries.places.api.model.a_2
import dagger.hilt.android.AndroidEntryPoint
import actions.FacilitiesTypeClickListener
import actions.SubmitClickListener
import formatting.formatCurrency
import contracts.StartActivityForResultContract
import textwatcher.watch
import textwatcher.watchText
import mvp.AwanTempoPresenter
import mvp.AwanTempoView
import mvp.AgreeCheckedChangeListener
import mvp.EmailTextWatcher
import mvp.MotherNameTextWatcher
import mvp.PresenterActivity
import mvp.SupplierDetailClickListener
import routing.KycRouter
import java.util.UUID

@AndroidEntryPoint
class BridaBexActivity : PresenterActivity<AwanTempoPresenter?>(), AwanTempoView,
    TenorSelectionListener, FacilityTypeSelectListener {

    /**
     * Read from the intent extra "status". Only the exact value "renewal" turns on the field
     * checks in `updateSubmitButtonState`.
     */
    var status: String? = null
    var newUser = false;
    var configuration: LoanLimitRange.Configuration? = null

    var minimunAmount = 0.0
    var maximumAmount = 0.0

    /**
     * A tenor of 0 counts as unset in `isVerificationComplete` for unverified users.
     */
    var tenor: Int? = DEFAULT_INDEX
    /**
     * Stays empty until a tenor variant is picked. While it is empty, `isVerificationComplete`
     * returns false for any status other than UNVERIFIED.
     */
    var billingCycle: String? = ""
    var facilityType: String? = ""
    var applicationType: String? = ""
    var privyStatus: String? = ""
    /**
     * Mirrors the credit limit field. `resultLauncher` keeps only its digits before parsing, so
     * "5.000.000" becomes 5000000.0, and text with no digits gives 0.0.
     */
    var creditLimitText: String? = ""
    var limit: Double? = 0.0
    /**
     * Set to true exactly when `privyStatus` is "UNVERIFIED", and passed unchanged to
     * `presenter.submit`.
     */
    var privyVerified: Boolean? = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = AwanTempoPresenter(apiService, authApiService, this)
        setContentView(R.layout.activity_awan_tempo)
        val title = getString(R.string.text_title_awan_tempo_aplly)
        setToolbarTitle(title)
        showToolbarBackButton(true)

        eventTracker.logActionEvent("Viewed_RenewalForm", getString(R.string.text_renewal_form))
        status = intent.getStringExtra("status")

        findViewById<CardView>(R.id.ktpPhotoButton).setOnClickListener(KtpPhotoClickListener(this))

        findViewById<CardView>(R.id.selfiePhotoButton).setOnClickListener(
            SelfiePhotoClickListener(
                this
            )
        )
        findViewById<CheckBox>(R.id.checkBoxAgree).setOnCheckedChangeListener(
            AgreeCheckedChangeListener(
                this
            )
        )
        findViewById<ConstraintLayout>(R.id.cl_tenor).setOnClickListener(
            ApplyVoucherClickListener(
                this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(
            SubmitClickListener(
                this
            )
        )

        // Reset on every creation, so `isVerificationComplete` treats both photos as missing until
        // they are uploaded again.
        preferences.isKtpUploaded = false
        preferences.isProofUploaded = false

        findViewById<AppCompatEditText>(R.id.emailEditText).addTextChangedListener(
            EmailTextWatcher(this)
        )

        findViewById<AppCompatEditText>(R.id.motherNameEditText).addTextChangedListener(
            MotherNameTextWatcher(this)
        )

        val editCredit = findViewById<AppCompatEditText>(R.id.et_enter_credit_limit)
        // Each edit stores the new text and re-evaluates the submit button.
        watchText(editCredit) {
            creditLimitText = it
            updateSubmitButtonState()
        }

        presenter?.getLastLoanRequest()

        if (preferences.isKtpUploaded) {
            findViewById<AppCompatImageView>(R.id.imageKtp).setImageResource(R.drawable.ic_add_photo_success)
        }

        if (preferences.isProofUploaded) {
            findViewById<AppCompatImageView>(R.id.img_proof_confirm).setImageResource(R.drawable.ic_add_photo_success)
        }

        // At this point `privyStatus` and `billingCycle` are both still empty, so this starts
        // disabled. `onTenorVariationSelected` re-evaluates it.
        findViewById<CheckBox>(R.id.checkBoxAgree).isEnabled = isVerificationComplete()
        findViewById<TextView>(R.id.facilitiesTypeTextView).setOnClickListener(
            FacilitiesTypeClickListener(this)
        )
        val salesCodeEditText = findViewById<AppCompatEditText>(R.id.sales_code_et)
        // A non-empty sales code shows the facility type group. The supplier signature notice also
        // needs the facility text to be "LOCATRL".
        salesCodeEditText.watch(true) { s ->
            val facilitiesTypeGroup = findViewById<Group>(R.id.facilitiesTypeGroup)
            val waitForSupplierSignature = findViewById<TextView>(R.id.waitForSupplierSignature)
            val facilityType = findViewById<TextView>(R.id.facilitiesTypeTextView)
            facilitiesTypeGroup.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            waitForSupplierSignature.visibility = if (facilityType.text == "LOCATRL" && s.isNotEmpty()) View.VISIBLE else View.GONE
            updateSubmitButtonState()
        }
    }

    override fun onItemSelected(
        dialogObject: ListPickerDialogObject, facilities: FacilityType,
    ) {
        // Only these two codes change the notice. Any other code leaves its visibility as it was.
        if (facilities.code == "LOCATRL") {
            findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.VISIBLE
        } else if (facilities.code == "LOCATRNL") {
            findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.GONE
        }

        findViewById<TextView>(R.id.facilitiesTypeTextView).text = facilities.code
        facilityType = facilities.code
        dialogObject.dismiss()
        updateSubmitButtonState()
    }


    /**
     * The comparison is case-sensitive. For "UNVERIFIED" it needs the mother's name, both upload
     * flags and a non-zero tenor. For any other status, including null, it needs only a non-empty
     * billing cycle.
     */
    fun isVerificationComplete():Boolean {
        if (privyStatus.equals("UNVERIFIED", false)) {
            if (findViewById<AppCompatEditText>(R.id.motherNameEditText).text.toString()
                    .isEmpty() || !preferences.isKtpUploaded || !preferences.isProofUploaded || tenor == 0
            ) {
                return false
            } else return true
        } else if (billingCycle.equals("", false)) {
            return false
        } else return true
    }


    /**
     * Renewal with a sales code needs the credit limit, tenor, facility type and checked
     * agreement. Renewal without a sales code drops the facility type check. Any other status
     * needs only the checked agreement.
     */
    fun updateSubmitButtonState() {
        if (status == "renewal") {
            val salesCodeInput = findViewById<AppCompatEditText>(R.id.sales_code_et).text
            if (salesCodeInput!= null && salesCodeInput.isNotEmpty()) {
                findViewById<AppCompatButton>(R.id.buttonSubmit).isEnabled =
                    !(creditLimitText.isNullOrEmpty() || findViewById<AppCompatTextView>(R.id.tv_tenor).text.isEmpty() ||
                            findViewById<TextView>(R.id.facilitiesTypeTextView).text.isEmpty() || !findViewById<CheckBox>(
                        R.id.checkBoxAgree
                    ).isChecked)
            } else {
                findViewById<AppCompatButton>(R.id.buttonSubmit).isEnabled =
                    !(creditLimitText.isNullOrEmpty() || findViewById<AppCompatTextView>(R.id.tv_tenor).text.isEmpty() || !findViewById<CheckBox>(
                        R.id.checkBoxAgree
                    ).isChecked)
            }
        } else {
            findViewById<AppCompatButton>(R.id.buttonSubmit).isEnabled =
                findViewById<CheckBox>(R.id.checkBoxAgree).isChecked
        }
    }

    /**
     * Dismisses the dialog first, then stores tenor and billing cycle, which together decide the
     * checkbox enablement below.
     */
    override fun onTenorVariationSelected(
        dialogObject: ListPickerDialogTenor,
        variant: TenorVariant,
    ) {
        dialogObject.dismiss()
        tenor = variant.tenor
        billingCycle = variant.billingCycle
        findViewById<AppCompatTextView>(R.id.tv_tenor).text = variant.tenorConverting
        findViewById<CheckBox>(R.id.checkBoxAgree).isEnabled = isVerificationComplete()
    }

    /**
     * Each call makes a new random loan id. Null fields are replaced with 0, empty strings or
     * false before reaching the presenter.
     */
    fun submitLoanRequest(amount: Double) {
        val loanId: String = UUID.randomUUID().toString()
        val mapOfUserKycData = hashMapOf<String, String>()
        mapOfUserKycData["motherName"] =
            findViewById<AppCompatEditText>(R.id.motherNameEditText).text.toString()
        mapOfUserKycData["email"] =
            findViewById<AppCompatEditText>(R.id.emailEditText).text.toString()

        presenter?.submit(
            mapOfUserKycData,
            loanId,
            amount,
            tenor ?: 0,
            billingCycle ?: "",
            facilityType ?: "",
            applicationType ?: "",
            privyVerified ?: false,
            a_2.e(findViewById<AppCompatEditText>(R.id.sales_code_et), "sales_code_et")
        )
    }


    /**
     * When the response has no configuration, both bounds fall back to 0.0.
     */
    override fun onLoanLimitRangeLoaded(response: FacilityTypeWithCodeResponse) {
        configuration = response.data.configuration
        minimunAmount = response.data.configuration?.minimumAmount ?: 0.0
        maximumAmount = response.data.configuration?.maximumAmount ?: 0.0
    }

    /**
     * Prefills the supplier, credit limit, application type and facility type from the last loan,
     * then requests the limit range for the facility type.
     */
    override fun onLastLoanDetailsLoaded(lastLoanDetailsData: LastLoanDetailsData) {
        val supplierName = lastLoanDetailsData.supplier?.supplierName ?: ""
        val address = lastLoanDetailsData.supplier?.supplierAddress ?: ""

        findViewById<AppCompatTextView>(R.id.tv_supplier_name).text = supplierName
        findViewById<AppCompatTextView>(R.id.tv_detail_supplier).setOnClickListener (
            SupplierDetailClickListener(supplierName,address, this)
        )

        newUser = lastLoanDetailsData.newUser ?: false
        findViewById<AppCompatEditText>(R.id.et_enter_credit_limit).setText(
            lastLoanDetailsData.lineOfCredit?.limit.formatCurrency()
        )
        lastLoanDetailsData.lineOfCredit?.limit
        applicationType = lastLoanDetailsData.lineOfCreditApplication?.applicationType
        facilityType =
            lastLoanDetailsData.lineOfCreditApplication?.facilityType
        // Map LOCATNL / LOCATL to LOCATRNL / LOCATRL
        if (facilityType == "LOCATNL") {
            facilityType = "LOCATRNL"
        } else if (facilityType ==  "LOCATL") {
            facilityType = "LOCATRL"
        }
        privyStatus = lastLoanDetailsData.privyStatus
        limit = lastLoanDetailsData.lineOfCredit?.limit

        // Exact match only: "unverified" in lower case hides the Privy section and leaves
        // `privyVerified` false.
        if (lastLoanDetailsData.privyStatus.equals("UNVERIFIED", false)) {
            findViewById<ConstraintLayout>(R.id.privyLayout).visibility = View.VISIBLE
            privyVerified = true
        } else {
            findViewById<ConstraintLayout>(R.id.privyLayout).visibility = View.GONE
            privyVerified = false
        }

        // Runs only when the last loan had a facility type, and uses the remapped code.
        facilityType?.let {
            presenter?.getLoanLimitRange(it)
        }
    }

    override fun onBridaBexSubmitted(message: String) {
        dismissProgressDialog()
        // Finishing stops back navigation from returning to the submitted form.
        startActivity(KycRouter.newIntent(this))
        finish()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Only `RESULT_OK` triggers a submission, using the amount
     * parsed from `creditLimitText`.
     */
    val resultLauncher = registerForActivityResult(
        StartActivityForResultContract()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val loanId: String = UUID.randomUUID().toString()
            val mapOfUserKycData = hashMapOf<String, String>()
            mapOfUserKycData["motherName"] =
                findViewById<AppCompatEditText>(R.id.motherNameEditText).text.toString()
            mapOfUserKycData["email"] =
                findViewById<AppCompatEditText>(R.id.emailEditText).text.toString()

            presenter?.submit(
                mapOfUserKycData,
                loanId,
                creditLimitText?.filter { it.isDigit() }?.toDoubleOrNull() ?: 0.0,
                tenor ?: 0,
                billingCycle ?: "",
                facilityType ?: "",
                applicationType ?: "",
                privyVerified ?: false,
                a_2.e(findViewById<AppCompatEditText>(R.id.sales_code_et), "sales_code_et")
            )
        }
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }
}
