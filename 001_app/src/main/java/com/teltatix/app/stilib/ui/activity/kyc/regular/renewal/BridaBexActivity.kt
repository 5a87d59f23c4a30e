/*
 * Collects a credit line renewal form. onCreate wires listener objects to the views, resets the
 * photo-upload flags and asks the presenter for the last loan details. The presenter answers
 * through showLastLoanDetails and showFacilityTypes, which prefill the limit, the supplier and the
 * facility type and store the amount bounds. Choices from the tenor and facility dialogs come back
 * through the two listener callbacks. isFormValid decides whether the agree checkbox is enabled,
 * updateSubmitButtonState decides whether submit is enabled, and submitRequest sends the stored
 * choices with a fresh session id.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.renewal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.format.CurrencyFormatter
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse
import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor
import app.click.ActionClickListener
import app.common.FilteringTextWatcher
import app.common.bindSanitizedInput
import app.coupon.CouponPickerClickListener
import app.coupon.SheetClickListener
import app.kyc.origination.AgreeCheckBoxWatcher
import app.kyc.origination.AgreeCheckBoxWatcherAlt
import app.kyc.origination.BridaBexActionClickListener
import app.kyc.origination.BridaBexBaseActivity
import app.kyc.origination.BridaBexCheckedChangeListener
import app.kyc.origination.FacilityVisibilityUpdater
import app.kyc.origination.KycOriginationPresenter
import app.kyc.origination.KycOriginationView
import app.kyc.origination.KycSubmitResultCallback
import app.kyc.origination.SelfiePhotoClickListener
import app.kyc.origination.SupplierDetailClickListener
import app.kyc.origination.TempoSelectionUpdater
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class BridaBexActivity : BridaBexBaseActivity<KycOriginationPresenter>(), KycOriginationView,
    ListPickerDialogTenor.TenorAdapter.TenorSelectListener,
    ListPickerDialogObject.ObjectAdapter.FacilityTypeListener {

    /**
     * Starts at 0, which equals DEFAULT_VALUE, so isFormValid treats the tenor as not yet chosen
     * until onTenorSelected stores a variant's tenor.
     */
    var tenor: Int? = 0
    /**
     * An empty string means no tenor variant has been picked; isFormValid's non-UNVERIFIED branch
     * fails on it.
     */
    var billingCycle: String? = ""
    var applicationType: String? = ""
    var facilityType: String? = ""
    var loanConfiguration: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration? =
        null
    var privyVerified: Boolean? = false
    var privyStatus: String? = ""
    var creditLimitText: String? = ""
    var newUser: Boolean = false
    var minimumAmount: Double = 0.0
    var maximumAmount: Double = 0.0
    var creditLimit: Double? = 0.0
    /**
     * Read from the launching intent; only the exact value "renewal" adds the limit, tenor and
     * facility checks in updateSubmitButtonState.
     */
    internal var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before any call that can reach it, and its request is made only
        // after setContentView, because its callbacks look up views in this layout.
        presenter = KycOriginationPresenter(apiService, this)
        setContentView(R.layout.activity_awan_tempo)
        setActionBarTitle(getString(R.string.text_title_awan_tempo_aplly))
        enableHomeAsUp()

        eventTracker.trackAction("Viewed_RenewalForm", getString(R.string.text_renewal_form))

        status = intent.getStringExtra("status")
        findViewById<View>(R.id.ktpPhotoButton).setOnClickListener(
            BridaBexActionClickListener(
                0,
                this
            )
        )
        findViewById<View>(R.id.selfiePhotoButton).setOnClickListener(SelfiePhotoClickListener(this))
        findViewById<CheckBox>(R.id.checkBoxAgree).setOnCheckedChangeListener(BridaBexCheckedChangeListener(this))
        findViewById<View>(R.id.cl_tenor).setOnClickListener(
            CouponPickerClickListener(
                1,
                this
            )
        )
        findViewById<Button>(R.id.buttonSubmit).setOnClickListener(ActionClickListener(3, this))

        // Both photo flags are cleared here, so the two checks below run after the reset, and the
        // success icons are set only if a flag reads true again by then.
        preferences.setStatusSubmitFoto(false)
        preferences.setStatusSubmitFotoSelfie(false)
        findViewById<EditText>(R.id.emailEditText).addTextChangedListener(AgreeCheckBoxWatcher(this))
        findViewById<EditText>(R.id.motherNameEditText).addTextChangedListener(AgreeCheckBoxWatcherAlt(this))

        findViewById<EditText>(R.id.et_enter_credit_limit).bindSanitizedInput(TempoSelectionUpdater(this))

        presenter?.getLastLoanDetails()

        if (preferences.getStatusSubmitFoto()) {
            findViewById<ImageView>(R.id.imageKtp).setImageResource(R.drawable.ic_add_photo_success)
        }

        if (preferences.getStatusSubmitFotoSelfie()) {
            findViewById<ImageView>(R.id.img_proof_confirm).setImageResource(R.drawable.ic_add_photo_success)
        }

        // At this point privyStatus is still "" and billingCycle is "", so isFormValid takes the
        // non-UNVERIFIED branch and returns false, and the checkbox starts disabled.
        findViewById<CheckBox>(R.id.checkBoxAgree).isEnabled = isFormValid()

        findViewById<TextView>(R.id.facilitiesTypeTextView).setOnClickListener(SheetClickListener(2, this))

        findViewById<EditText>(R.id.sales_code_et).addTextChangedListener(
            FilteringTextWatcher(
                FacilityVisibilityUpdater(this),
                true
            )
        )
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed; the Activity Result API requires registration before the activity reaches
     * STARTED.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        KycSubmitResultCallback(this)
    )

    /**
     * The returned number is not shown; the screen only closes its progress dialog and finishes.
     */
    override fun showLoanApplicationNumber(loanApplicationNumber: String) {
        dismissProgressDialog()
        finish()
    }

    override fun showFacilityTypes(response: FacilityTypeWithCodeResponse) {
        val data = response.data
        loanConfiguration = data.configuration
        // A missing configuration leaves both bounds at 0.0.
        minimumAmount = data.configuration?.minimumAmount ?: 0.0
        maximumAmount = data.configuration?.maximumAmount ?: 0.0
    }

    override fun showLastLoanDetails(data: LastLoanDetailsResponse.LastLoanDetailsData) {

        val supplierName = data.supplier?.supplierName ?: ""
        val address = data.supplier?.supplierAddress ?: ""
        findViewById<TextView>(R.id.tv_supplier_name).text = supplierName
        findViewById<View>(R.id.tv_detail_supplier).setOnClickListener(
            SupplierDetailClickListener(
                supplierName,
                address,
                this
            )
        )


        newUser = data.newUser ?: false
        // A null limit is shown as the formatted value of 0.0, while creditLimit below stays null.
        findViewById<EditText>(R.id.et_enter_credit_limit).setText(CurrencyFormatter.getCurrency(data.lineOfCredit?.limit ?: 0.0))
        applicationType = data.lineOfCreditApplication?.applicationType
        facilityType = data.lineOfCreditApplication?.facilityType

        // Maps the previous application's codes to their renewal counterparts: "LOCATL" becomes
        // "LOCATRL" and "LOCATNL" becomes "LOCATRNL". Any other value, null included, passes
        // through unchanged.
        facilityType = when (facilityType) {
            "LOCATL" -> {
                "LOCATRL"
            }

            "LOCATNL" -> {
                "LOCATRNL"
            }

            else -> {
                facilityType
            }
        }

        privyStatus = data.privyStatus
        creditLimit = data.lineOfCredit?.limit

        // The comparison is case-sensitive. A null privyStatus does not match, so the privy layout
        // is hidden.
        if (data.privyStatus.equals("UNVERIFIED", false)) {
            findViewById<View>(R.id.privyLayout).visibility = View.VISIBLE
            privyVerified = true
        } else {
            findViewById<View>(R.id.privyLayout).visibility = View.GONE
            privyVerified = false
        }

        // The presenter is asked for the selected facility only when a facility type is known.
        facilityType?.let { presenter?.showSelectedFacilities(it) }
    }

    /**
     * For an UNVERIFIED privy status, the form needs a non-empty mother name, both photo flags
     * true and a tenor other than DEFAULT_VALUE. Otherwise only billingCycle is checked: ""
     * returns false, but a null billingCycle passes, because null.equals("") is false.
     */
    fun isFormValid(): Boolean {
        if (privyStatus.equals("UNVERIFIED", false)) {
            val isMotherNameValid = findViewById<EditText>(R.id.motherNameEditText).text.toString().isNotEmpty()

            if (isMotherNameValid) {
                if (!(preferences.getStatusSubmitFoto() && preferences.getStatusSubmitFotoSelfie())) {
                    return false
                }

                if (tenor == DEFAULT_VALUE) {
                    return false
                }
            } else {
                return false
            }
        } else {
            if (billingCycle.equals("", false)) {
                return false
            }
        }
        return true
    }

    /**
     * For the "renewal" status, submit needs creditLimitText, a tenor label and the checked agree
     * box; a non-empty sales code also requires a facility label. For any other status, only the
     * agree box counts.
     */
    fun updateSubmitButtonState() {
        if (status == "renewal") {
            val isSalesCodeNotEmpty = findViewById<EditText>(R.id.sales_code_et).text?.isNotEmpty() == true
            if (isSalesCodeNotEmpty) {
                findViewById<Button>(R.id.buttonSubmit).isEnabled =
                    !creditLimitText.isNullOrEmpty() && findViewById<TextView>(R.id.tv_tenor).text.isNotEmpty()
                            && findViewById<CheckBox>(R.id.checkBoxAgree).isChecked && findViewById<TextView>(R.id.facilitiesTypeTextView).text.isNotEmpty()
            } else {
                findViewById<Button>(R.id.buttonSubmit).isEnabled =
                    !creditLimitText.isNullOrEmpty() && findViewById<TextView>(R.id.tv_tenor).text.isNotEmpty()
                        && findViewById<CheckBox>(R.id.checkBoxAgree).isChecked
            }
        } else {
            findViewById<Button>(R.id.buttonSubmit).isEnabled = findViewById<CheckBox>(R.id.checkBoxAgree).isChecked
        }
    }


    /**
     * Stores the variant's tenor and billing cycle and then re-evaluates only the agree checkbox;
     * the submit button is updated only through that checkbox's own listener.
     */
    override fun onTenorSelected(
        dialog: ListPickerDialogTenor,
        variant: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
    ) {
        dialog.dismiss()
        this.tenor = variant.tenor
        this.billingCycle = variant.billingCycle
        findViewById<TextView>(R.id.tv_tenor).text = variant.tenorConverting
        findViewById<CheckBox>(R.id.checkBoxAgree).isEnabled = isFormValid()
    }

    override fun onFacilityTypeSelected(
        dialog: ListPickerDialogObject,
        facilityType: FacilityTypeResponse.FacilityType
    ) {
        // Codes other than these two leave the supplier-signature notice in its current state.
        when (facilityType.code) {
            "LOCATRNL" -> {
                findViewById<View>(R.id.waitForSupplierSignature).visibility = View.GONE
            }

            "LOCATRL" -> {
                findViewById<View>(R.id.waitForSupplierSignature).visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.facilitiesTypeTextView).text = facilityType.code
        // Overwrites the type that was derived in showLastLoanDetails, so submitRequest sends the
        // user's latest pick.
        this.facilityType = facilityType.code
        dialog.dismiss()
        updateSubmitButtonState()
    }

    /**
     * Each call creates a new random session id. Null tenor, billing cycle, facility type and
     * application type are sent as 0 or "", so the presenter always receives non-null values.
     */
    fun submitRequest(price: Double) {
        val sessionId = UUID.randomUUID().toString()
        val keyValues = HashMap<String, Any>()
        keyValues["motherName"] = findViewById<EditText>(R.id.motherNameEditText).text.toString()
        keyValues["email"] = findViewById<EditText>(R.id.emailEditText).text.toString()

        presenter?.submitApplication(
            keyValues,
            sessionId,
            price,
            tenor ?: 0,
            billingCycle ?: "",
            facilityType ?: "",
            applicationType ?: "",
            findViewById<EditText>(R.id.sales_code_et).text.toString()
        )
    }

    companion object {
        /**
         * Tenor value meaning "none chosen", matching tenor's initial value.
         */
        const val DEFAULT_VALUE = 0
    }
}
