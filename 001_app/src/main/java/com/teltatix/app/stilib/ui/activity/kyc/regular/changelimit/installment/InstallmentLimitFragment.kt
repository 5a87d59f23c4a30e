/*
 * Provides the form for requesting an installment loan limit and receives callbacks from a
 * LoanLimitPresenter created in onViewCreated. onViewCreated starts two fetches. Last-loan details
 * come back through showLastLoanDetails, which may request a draft that arrives in
 * showDraftOrigination and pre-fills and locks the form. The limit range comes back through
 * showLoanLimitRange, which sets the amount bounds. Tenor selection, draft loading and the
 * listener objects built with this fragment set the readiness flags, and updateRequestButton
 * combines them to enable the request button.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.common.FilteringTextWatcher
import app.common.bindSanitizedInput
import utils.format
import app.installment.InstallmentLimitClickListener
import app.installment.LoanAmountTextHandler
import app.installment.LoanAmountTextWatcher
import app.installment.LoanInputEnabledUpdater
import app.installment.LoanLimitPresenter
import app.installment.LoanLimitView
import app.onboarding.injection.OnboardActionClickListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse.FacilityType
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse.LastLoanDetailsData
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstallmentLimitFragment : Hilt_InstallmentLimitFragment<LoanLimitPresenter>(),
    LoanLimitView,
    ListPickerDialogTenor.TenorAdapter.TenorSelectListener {

    // The request button is enabled only when all three of these flags are true; see
    // updateRequestButton.
    // isDraftLoaded is also set by a valid amount (LoanAmountTextHandler).
    private var isTenorReady = false
    @JvmField var isDraftLoaded = false
    /**
     * In this file it is set only by a draft that carries a non-empty sales code, and it is never
     * reset to false here.
     */
    @JvmField var isSalesCodeFilled = false
    companion object {
        /**
         * Zero is the starting value for the amounts and the tenor, and also the fallback when
         * configuration or draft values are null.
         */
        const val INITIAL_VALUE = 0

    }
    /**
     * Holds the configuration of the last range coded "LOCATI" in the latest response, because
     * later matches overwrite earlier ones; it stays null if no range matches.
     */
    var limitConfiguration: Configuration? = null
    @JvmField var minAmount: Double = INITIAL_VALUE.toDouble()
    @JvmField var maxAmount: Double = INITIAL_VALUE.toDouble()
    @JvmField var selectedTenor: Int = INITIAL_VALUE
    /**
     * Holds the raw range list from the latest showLoanLimitRange call.
     */
    private var loanLimitRanges: List<LoanLimitRange>? = null
    @JvmField var lineOfCreditId: String? = null
    /**
     * Holds the non-null codes of every range in the latest response; it is cleared on each call,
     * so repeated responses do not pile up duplicates.
     */
    private val codes = ArrayList<String>()
    @JvmField var billingCycle = ""
    private var note = ""
    @JvmField var facilityType = ""
    /**
     * Read from the fragment arguments; a draft is requested only when it equals "DRAFT".
     */
    @JvmField var status = ""
    @JvmField var loanAmountText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_regular_change_limit, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created each time the view is created, and it must exist before the
        // fetches below.
        presenter = LoanLimitPresenter(networkHandler, this)

        // Status passed in through the fragment arguments
        status = arguments?.getString("status") ?: ""

        // The facility category is fixed, disabled and greyed out, so the user cannot change it.
        view.tv_facility_category.text = "loyal"
        view.tv_facility_category.isEnabled = false
        view.tv_facility_category.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.greyAlt)
        )
        view.text_facility_type.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.greyAlt)
        )
        view.ll_facility_category.visibility = View.VISIBLE

        // The result arrives in showLastLoanDetails.
        presenter?.fetchLastLoanDetails()

        // This runs whenever getString returns non-null, including the "" default, so a fetch can
        // be sent with an empty id.
        preferences.prefs.getString("supplierId", "")?.let {
            presenter?.fetchLoanLimitRange(it)
        }

        // The id is cleared only after it has been read, so a later onViewCreated finds an empty
        // id.
        preferences.setSupplierId("")
        preferences.resetStatusTakeFotoStatementLetter()
        view.et_input_loan_amount.bindSanitizedInput(LoanAmountTextHandler(this))

        view.button_request_loan_limit.setOnClickListener(InstallmentLimitClickListener(this))
        view.sales_code_et.addTextChangedListener(LoanAmountTextWatcher(this))
        view.sales_code_et.addTextChangedListener(FilteringTextWatcher(LoanInputEnabledUpdater(this),false))
        view.cl_tenor.setOnClickListener(
            OnboardActionClickListener(1, this)
        )

        // On a fresh fragment all three flags are false, so the button starts disabled.
        updateRequestButton()

    }

    /**
     * requireView throws when the fragment has no view, so this must only be called while the view
     * exists.
     */
    fun updateRequestButton() {
        requireView().button_request_loan_limit.isEnabled = isTenorReady && isDraftLoaded && isSalesCodeFilled
    }
    /**
     * Maps each range to a FacilityType to collect its codes, then takes the amount bounds from
     * the range coded "LOCATI".
     */
    override fun showLoanLimitRange(loanLimit: LoanLimitRangeAndTenorResponse) {
        codes.clear()
        loanLimitRanges = loanLimit.data
        val facilityTypes = loanLimitRanges?.map { range ->
            FacilityType(range.name, range.code)
        }
        val facilityTypeDatum = facilityTypes?.let { FacilityTypeResponse(it) }
        facilityTypes?.let { types ->
            for (i in 0 until types.size) {
                val code = types[i].code
                if (code != null) {
                    codes.add(code)
                }
            }
        }
        if (loanLimitRanges != null) {
            for (item in loanLimitRanges.orEmpty()) {
                if (item.code == "LOCATI") {
                    // Example: a matching configuration with minimum 1000000.0 and maximum
                    // 5000000.0 sets both fields, and the label and hint show them through
                    // format(); a null configuration gives 0.0 for both.
                    minAmount = item.configuration?.minimumAmount ?: INITIAL_VALUE.toDouble()
                    maxAmount = item.configuration?.maximumAmount ?: INITIAL_VALUE.toDouble()
                    requireView().tv_determine_loan_limit.text =
                        String.format(
                            resources.getString(R.string.awan_tempo_installment_wording),
                            minAmount.format(),
                            maxAmount.format()
                            )

                    requireView().et_input_loan_amount.hint = "${minAmount.format()} - ${maxAmount.format()}"
                    limitConfiguration = item.configuration
                }
            }
        }
    }
    /**
     * lineOfCreditId is stored even when no draft is fetched.
     */
    override fun showLastLoanDetails(data: LastLoanDetailsData) {
        lineOfCreditId = data.lineOfCreditApplication?.id
        // The draft is fetched only for status "DRAFT" with a non-empty id.
        if (!lineOfCreditId.isNullOrEmpty() && status == "DRAFT") {
            data.lineOfCreditApplication?.id?.let {
                presenter?.getDraftOriginationBridaBex(it)
            }
        }
    }
    override fun showSubmitSuccess(){
        // Nothing happens if the fragment is no longer attached, because activity is null then.
        activity?.finish()
    }
    /**
     * Called by the tenor picker; it closes the dialog and stores the tenor, using 0 when none is
     * given and "" when there is no billing cycle.
     */
    override fun onTenorSelected(listPickerDialogTenor: ListPickerDialogTenor, tenor: Configuration.TenorVariant) {
        isTenorReady = true
        listPickerDialogTenor.dismiss()
        requireView().tv_tenor.text = tenor.tenorConverting
        requireView().button_request_loan_limit.isEnabled = isTenorReady && isDraftLoaded
        selectedTenor = tenor.tenor ?: INITIAL_VALUE
        billingCycle = tenor.billingCycle ?: ""
        // The final enabled state comes from this call, which also checks the sales code flag.
        updateRequestButton()
    }
    /**
     * Fills the form from a saved draft and locks the sales code so it cannot be edited.
     */
    override fun showDraftOrigination(draft: DraftOriginationBridaBexResponse) {
        val salesCodeEt = requireView().sales_code_et
        salesCodeEt.setText(draft.data?.salesCode)
        // The decimal part is cut off by toInt, so 1500000.75 is shown as "1500000".
        requireView().et_input_loan_amount.setText(
            draft.data?.fields?.amountRequested?.toInt().toString()
        )

        requireView().text_facility_type.text = "LOCATI"
        salesCodeEt.isEnabled = false
        salesCodeEt.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.greyAlt)
        )
        // Tenors 2 to 7 are shown as "N Bulan"; any other value, including a missing one read as
        // 0, shows "2 Bulan", while selectedTenor below keeps the raw draft value.
        if (draft.data?.facilityType.toString() == "LOCATI") {
            val tenor = draft.data?.fields?.tenorRequested ?: INITIAL_VALUE
            requireView().tv_tenor.text = when (tenor) {
                2 -> "2 Bulan"
                3 -> "3 Bulan"
                4 -> "4 Bulan"
                5 -> "5 Bulan"
                6 -> "6 Bulan"
                7 -> "7 Bulan"
                else -> {
                    "2 Bulan"
                }
            }
            facilityType = draft.data?.facilityType.toString()
            selectedTenor = draft.data?.fields?.tenorRequested ?: INITIAL_VALUE
            billingCycle = draft.data?.fields?.billingCycleRequested.toString()

        } else {
            facilityType = "LOCATI"
        }
        // Tenor and draft readiness are set whatever the facility type; the sales code flag is set
        // only when the draft has one.
        isTenorReady = true
        isDraftLoaded = true
        if (!draft.data?.salesCode.isNullOrEmpty()) {
            isSalesCodeFilled = true
        }
        updateRequestButton()
    }

    override fun showError(message: String) {
        // isActive comes from the base class; when it is false, errors are dropped without
        // touching the view.
        if (!isActive) return
        // Only this exact message shows the not-found label and moves focus to the sales code; any
        // other message hides the label.
        if (message == "Invalid sales code") {
            requireView().text_sales_notfound.visibility = View.VISIBLE
            requireView().sales_code_et.requestFocus()
        } else {
            requireView().text_sales_notfound.visibility = View.GONE
        }
    }
}

/**
 * Each access runs findViewById on the receiver again, since nothing is cached; the declared types
 * are non-null, so an id missing from the layout fails at the point of access.
 */
private val View.tv_facility_category: TextView get() = findViewById(R.id.tv_facility_category)
private val View.text_facility_type: TextView get() = findViewById(R.id.text_facility_type)
private val View.ll_facility_category: View get() = findViewById(R.id.ll_facility_category)
private val View.et_input_loan_amount: AppCompatEditText get() = findViewById(R.id.et_input_loan_amount)
private val View.button_request_loan_limit: AppCompatButton get() = findViewById(R.id.button_request_loan_limit)
private val View.sales_code_et: AppCompatEditText get() = findViewById(R.id.sales_code_et)
private val View.cl_tenor: View get() = findViewById(R.id.cl_tenor)
private val View.tv_determine_loan_limit: TextView get() = findViewById(R.id.tv_determine_loan_limit)
private val View.tv_tenor: TextView get() = findViewById(R.id.tv_tenor)
private val View.text_sales_notfound: TextView get() = findViewById(R.id.text_sales_notfound)
