/*
 * Collects a loan-limit change request (amount, tenor, sales code, facility type and category) and
 * submits it through LimitPresenter. onViewCreated builds the presenter, then asks it for facility
 * types, last loan details and the draft application, and presenter callbacks fill the fragment's
 * fields. onLoanLimitRangesLoaded stores the ranges and then requests the sales-code decision,
 * whose two flags, read together with the "is_sales_experiment_ended" preference, choose which
 * flags updateRequestButtonState requires. Picker dialogs report back through the listener
 * methods, which set flags and recompute the button. applyLoanLimitRange has an effect only after
 * loanLimitRanges has been loaded.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.change_limit.regular

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialogObject
import com.teltatix.app.custom.dialog.ListPickerDialogTenor
import com.teltatix.app.custom.dialog.ListPickerDialogV2
import com.teltatix.app.enums.LoanScreenName
import com.teltatix.app.home.dashboard.bridabex.origination.change_limit.ChangeLoanLimitActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.network.model.response.FacilityTypeResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.change_limit.regular.SalesCodeDecisionResponseModel

import dagger.hilt.android.AndroidEntryPoint

import currency.formattedFormatterCurrency
import edittext.EditTextUtils
import format.BillingCycleFormatter
import limit.LimitPresenter
import limit.LimitView

@AndroidEntryPoint
class RegularLimitFragment : Hilt_RegularLimitFragment<LimitPresenter>(),
    LimitView,
    ListPickerDialogObject.FacilityTypeAdapter.FacilityTypeSelectListener,
    ListPickerDialogV2.ItemAdapter.OnItemSelectedListener,
    ListPickerDialogTenor.TenorAdapter.OnTenorSelectedListener {
    /**
     * Input flags read by updateRequestButtonState. Text watchers, picker callbacks and
     * onDraftLoaded set them, and nothing in this class sets them back to false except the
     * watchers.
     */
    private var amountValid = false
    private var tenorSelected = false
    private var salesCodeFilled = false
    private var facilityTypeSelected = false
    /**
     * Set only by onSalesCodeDecision. While both are false, every check takes the branch where
     * the sales code is required.
     */
    private var supplierEligibleForSalesCode: Boolean = false
    private var isSalesCodeMandatory: Boolean = false
    /**
     * Comes from the range last matched in applyLoanLimitRange and supplies the tenor picker's
     * variants. While it is null, tapping the tenor row shows a message instead.
     */
    private var configuration: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration? = null
    /**
     * Used only to build the range wording and the amount hint in applyLoanLimitRange.
     */
    private var minAmount = 0.0
    private var maxAmount = 0.0
    /**
     * goNext sends the stored billingCycle only when this is above 1. A value of 0 or 1 sends
     * "once".
     */
    private var tenor: Int = 0
    /**
     * Null until onLoanLimitRangesLoaded. applyLoanLimitRange treats null as an empty list, so
     * calls made earlier change nothing.
     */
    private var loanLimitRanges: List<LoanLimitRangeAndTenorResponse.LoanLimitRange>? = null
    private var facilityTypeResponse: FacilityTypeResponse? = null
    /**
     * onFacilityTypesLoaded fills this list and facilityTypes together, so index i in both refers
     * to the same entry.
     */
    private var facilityTypeCodes = arrayListOf<String>()
    private var loanAmount = ""
    private var facilityTypeCode = ""
    private var billingCycle = ""
    /**
     * Taken from the fragment arguments. onLastLoanDetails reopens the application only when this
     * equals "DRAFT".
     */
    private var status = ""
    private var salesCodeInput = ""
    private var facilityTypes = arrayListOf<FacilityTypeResponse.FacilityType>()

override fun onAttach(context: Context) {
    super.onAttach(context)
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_regular_change_limit, container, false)
}

override fun onDestroy() {
    mixpanel {
        c()
    }
    super.onDestroy()
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter has to be assigned before the calls below. With a null presenter, the safe
    // calls would skip each request.
    presenter = LimitPresenter(apiService, this)
    status = arguments?.getString("status") ?: ""
    presenter?.loadFacilityTypes()
    // Each user-code lookup skips its request when no code is stored.
    preferences.getUserCode()?.let {
        presenter?.getLastLoanDetails(false, it)
    }
    preferences.getUserCode()?.let {
        presenter?.getDraftApplicationBridaBex(it)
    }
    preferences.setLoanApplicationId("")
    preferences.clearLoanChangeData()
    val etInputLoanAmount: AppCompatEditText = requireView().findViewById(R.id.et_input_loan_amount)
    EditTextUtils.afterTextChanged(etInputLoanAmount) { loanAmnt ->
        loanAmount = loanAmnt
        // Validity needs four or more characters, e.g. "1000", that parse as a whole number once
        // whitespace is removed. An empty field counts as 0. The min/max range is not compared here.
        amountValid = (etInputLoanAmount.text?.length ?: 0) >= 4 &&
            "${etInputLoanAmount.text}".filter { !it.isWhitespace() }.toIntOrNull() != null
        updateRequestButtonState()
    }
    val buttonRequestLoanLimit = requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit)
    // The "start" event is tracked before submitting. onSubmitSuccess and onError track "success"
    // and "failed".
    buttonRequestLoanLimit.setOnClickListener {
        trackSaveLimitEvent("Clicked Save Limit Application", "start")
        goNext()
    }
    val facilityTypeLayout = requireView().findViewById<LinearLayout>(R.id.facility_type_layout)
    facilityTypeLayout.setOnClickListener {
        // The dialog gets facilityTypes as it stands at click time, which is empty if the types
        // have not loaded yet.
        val dialogFacilityTypeFragment = ListPickerDialogObject(
            facilityTypes,
            this
        )
        dialogFacilityTypeFragment.show(childFragmentManager, dialogFacilityTypeFragment.tag)
    }
    val salesCodeEt = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et)
    // The watcher handles three cases. If the sales code is required (the supplier is not
    // eligible, or the code is mandatory), an entered code counts toward the button. If it is
    // optional and the experiment has ended, it also counts. If it is optional and the experiment
    // is running, typing a code reveals the facility-type picker, and clearing it hides the picker
    // again.
    salesCodeEt.addTextChangedListener(
        EditTextUtils.EditTextWatcherAdapter({ salesNumber: String ->
            if (!supplierEligibleForSalesCode || isSalesCodeMandatory) {
                salesCodeFilled = salesNumber.isNotEmpty()
                updateRequestButtonState()
                if (requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text == "LOCATRL") {
                    requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.GONE
                }
            } else {
                if (requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text == "LOCATRL" && salesNumber.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.GONE
                }
                if (preferences.sharedPreferences.getBoolean("is_sales_experiment_ended", false)) {
                    salesCodeFilled = salesNumber.isNotEmpty()
                    updateRequestButtonState()
                } else {
                    if (salesNumber.isNotEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.facility_type_layout).visibility = View.VISIBLE
                        salesCodeFilled = salesNumber.isNotEmpty()
                        updateRequestButtonState()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.facility_type_layout).visibility = View.GONE
                        salesCodeFilled = salesNumber.isNotEmpty()
                        updateRequestButtonState()
                        // Once the code is cleared, the displayed range falls back to "LOCATRNL".
                        // This matches goNext, which sends "LOCATRNL" whenever the sales code is
                        // empty.
                        applyLoanLimitRange("LOCATRNL")
                    }
                }
            }
        }, true),
    )
    val tv_tenor: ConstraintLayout = requireView().findViewById(R.id.cl_tenor)
    tv_tenor.setOnClickListener {
        // Variants exist only after applyLoanLimitRange has matched a range that has a
        // configuration.
        if (configuration?.tenorVariants.isNullOrEmpty()) {
            showMessageDialog("", "No tenor attach")
        } else {
            val dialogTenorFragment = ListPickerDialogTenor(configuration?.tenorVariants.orEmpty())
            dialogTenorFragment.show(childFragmentManager, dialogTenorFragment.tag)
        }
    }
    val constraintLayoutFacilityCategory: ConstraintLayout = requireView().findViewById(R.id.cl_facility_category)
    val categories = arrayOf("Loyal", "Non Loyal")
    // One dialog instance is built here and reused for every tap. Its result arrives in
    // onItemSelected.
    val dialog = ListPickerDialogV2().apply {
        arguments = Bundle().apply {
            putString("title", "Kategori Fasilitas")
            putStringArray("items", categories)
            putInt("reqCode", 0)
        }
    }
    constraintLayoutFacilityCategory.setOnClickListener {
        dialog.show(this.childFragmentManager, dialog.tag)
    }
}

override fun onDraftLoaded(loanLimit: DraftOriginationBridaBexResponse) {
    // Only a draft whose status is "DRAFT" restores the form and locks the sales-code field. Any
    // other status leaves the form untouched.
    if (loanLimit.data?.currentStatus?.status == "DRAFT") {
        val salesCode = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et)
        // setText runs the sales-code TextWatcher, so the visibility rules there are applied to
        // the restored code.
        salesCode.setText(loanLimit.data?.salesCode)
        val tv_tenor: AppCompatTextView = requireView().findViewById(R.id.tv_tenor)
        tv_tenor.text = BillingCycleFormatter.format(loanLimit.data?.fields?.billingCycleRequested.toString())
        val et_input_loan_amount: AppCompatEditText = requireView().findViewById(R.id.et_input_loan_amount)
        // The amount is truncated to a whole number, so 1500000.75 is shown as "1500000". A null
        // amount gives an empty field.
        et_input_loan_amount.setText(loanLimit.data?.fields?.amountRequested?.toInt()?.toString().orEmpty())
        val text_facility_type: AppCompatTextView = requireView().findViewById(R.id.text_facility_type)
        text_facility_type.text = loanLimit.data?.facilityType
        val salesCodeEt = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et)
        salesCodeEt.isEnabled = false
        salesCodeEt.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyAlt))
        tenor = loanLimit.data?.fields?.tenorRequested ?: 0
        billingCycle = loanLimit.data?.fields?.billingCycleRequested.toString()
        tenorSelected = true
        // This is based only on whether the draft has an amount, not on the four-character rule
        // the amount watcher applies.
        amountValid = loanLimit.data?.fields?.amountRequested != null
        if (!loanLimit.data?.salesCode.isNullOrEmpty()) {
            salesCodeFilled = true
        }
        // A draft type of "LOCATI" blanks both the label and the code. Any other type is shown and
        // kept. facilityTypeSelected is left as it was in both cases.
        if (loanLimit.data?.facilityType.equals("LOCATI")) {
            text_facility_type.text = ""
            facilityTypeCode = ""
        } else {
            text_facility_type.text = loanLimit.data?.facilityType.toString()
            facilityTypeCode = (loanLimit.data?.facilityType.toString())
        }
        updateRequestButtonState()
    }
}

override fun onLoanLimitRangesLoaded(response: LoanLimitRangeAndTenorResponse) {
    // The ranges are stored before the decision is requested, so applyLoanLimitRange in
    // onSalesCodeDecision has ranges to match.
    loanLimitRanges = response.data
    if (preferences.getUserCode() != null) {
        presenter?.getSalesCodeDecision(preferences.getUserCode().toString())
    }
}

override fun onFacilityTypesLoaded(facilityType: FacilityTypeResponse) {
    // Both lists are cleared before refilling so a repeated load does not duplicate entries. Types
    // with a null code are left out of both lists.
    facilityTypeCodes.clear()
    facilityTypes.clear()
    facilityTypeResponse = facilityType
    for (i in 0 until facilityType.data.size) {
        val date = facilityType.data[i]
        val item = date.code
        if (item != null) {
            facilityTypeCodes.add(item)
            facilityTypes.add(date)
        }
    }
}

override fun onSubmitSuccess() {
    trackSaveLimitEvent("Clicked Save Limit Application", "success")
    hideLoading()
    (activity as ChangeLoanLimitActivity).finish()
}

override fun onError(message: String) {
    // When isLastFragment is false, the callback returns without changing the UI or tracking
    // anything.
    if (!isLastFragment) return
    // Only this exact message shows the inline notice and focuses the sales-code field. Every
    // other message opens a dialog and hides the notice.
    if (message == "Invalid sales code") {
        requireView().findViewById<AppCompatTextView>(R.id.text_sales_notfound).visibility = View.VISIBLE
        val reqSalesCode = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et)
        reqSalesCode.requestFocus()
    } else {
        showMessageDialog("", message)
        requireView().findViewById<AppCompatTextView>(R.id.text_sales_notfound).visibility = View.GONE
    }
    trackSaveLimitEvent("Clicked Save Limit Application", "failed")
}

override fun onTenorSelected(dialog: ListPickerDialogTenor, item: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant) {
    tenorSelected = true
    dialog.dismiss()
    requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text = BillingCycleFormatter.format(item.billingCycle.orEmpty())
    // This direct assignment is replaced straight away by updateRequestButtonState, which applies
    // the full rule.
    requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled = tenorSelected && amountValid
    // A null tenor becomes 0, so goNext will send "once" as the billing cycle.
    tenor = item.tenor ?: 0
    billingCycle = item.billingCycle.orEmpty()
    updateRequestButtonState()
}

override fun onItemSelected(dialog: ListPickerDialogV2, item: String) {
    dialog.dismiss()
    // The picked text is kept only in this label. goNext reads it back as the category for types
    // other than "LOCATRNL" and "LOCATRL".
    requireView().findViewById<AppCompatTextView>(R.id.tv_facility_category).text = item
    if (item == "Loyal") {
        updateRequestButtonState()
    } else {
        updateRequestButtonState()
    }
}

override fun onFacilityTypeSelected(dialog: ListPickerDialogObject, item: FacilityTypeResponse.FacilityType) {
    dialog.dismiss()
    // The range is applied first, so the amount hint and tenor variants match the new type. A
    // previously chosen tenor stays selected.
    applyLoanLimitRange(item.code.orEmpty())
    requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text = item.code
    facilityTypeCode = item.code.orEmpty()
    facilityTypeSelected = true
    // Every branch hides ll_facility_category. The signature notice is shown only for "LOCATRL".
    when (item.code) {
        "LOCATXP" -> {
            requireView().findViewById<LinearLayout>(R.id.ll_facility_category).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.GONE
            updateRequestButtonState()
        }
        "LOCATRL" -> {
            requireView().findViewById<LinearLayout>(R.id.ll_facility_category).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.VISIBLE
            updateRequestButtonState()
        }
        "LOCATRNL" -> {
            requireView().findViewById<LinearLayout>(R.id.ll_facility_category).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.GONE
            if (supplierEligibleForSalesCode && !isSalesCodeMandatory) {
                // The flag is read here but its value is not used
                preferences.sharedPreferences.getBoolean("is_sales_experiment_ended", false)
            }
            updateRequestButtonState()
        }
        else -> {
            requireView().findViewById<LinearLayout>(R.id.ll_facility_category).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.waitForSupplierSignature).visibility = View.GONE
            updateRequestButtonState()
        }
    }
}

private fun goNext() {
    // The amount has whitespace stripped before toInt, so "1 000 000" is sent as 1000000. The
    // category is "" for "LOCATRNL" and "Loyal" for "LOCATRL". For any other type it is the picked
    // category text. Without a sales code, or with no type picked, the default "LOCATRNL" is sent.
    val facilityType = requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text.toString()
        .takeIf { it.isNotEmpty() && requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).text.toString().isNotEmpty() } ?: "LOCATRNL"
    presenter?.submitLoanLimitRequest(
        salesCode = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).text.toString(),
        facilityType = facilityType,
        facilityCategory = when(facilityType) {
            "LOCATRNL" -> ""
            "LOCATRL" -> "Loyal"
            else -> requireView().findViewById<AppCompatTextView>(R.id.tv_facility_category).text.toString()
        },
        tenor = tenor,
        amountRequested = "${requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).text}".filter { codeBank -> !codeBank.isWhitespace() }.toInt(),
        billingCycle = if (tenor > 1) {
            billingCycle
        } else {
            "once"
        },
        purpose = "...",
        applicationId = preferences.loanChangeIncomplete()?.lineOfCreditApplicationId.orEmpty(),
        type = "LINE_OF_CREDIT"
    )
}

private fun applyLoanLimitRange(code: String) {
    // Every range is checked, so if several share the code the last match wins. With no match, the
    // previous bounds, wording, hint and configuration stay in place.
    loanLimitRanges.orEmpty().forEach { item: LoanLimitRangeAndTenorResponse.LoanLimitRange ->
        if (item.code == code) {
            // Missing bounds become 0.0, and the wording and hint then show 0 for that end.
            minAmount = item.configuration?.minimumAmount ?: 0.0
            maxAmount = item.configuration?.maximumAmount ?: 0.0
            val text = requireView().findViewById<TextView>(R.id.tv_determine_loan_limit)
            val format = resources.getString(R.string.text_wording_determine_loan_limit)
            val minBreakdown = minAmount.formattedFormatterCurrency()
            val maxBreakdown = maxAmount.formattedFormatterCurrency()
            val formatedText = String.format(
                format,
                minBreakdown,
                maxBreakdown,
            )
            text.text = formatedText
            val etInputLoanAmount: AppCompatEditText = requireView().findViewById(R.id.et_input_loan_amount)
            etInputLoanAmount.hint = "${minAmount.formattedFormatterCurrency()} - ${maxAmount.formattedFormatterCurrency()}"
            // Replacing the configuration changes the variants the tenor picker offers next.
            this.configuration = item.configuration
        }
    }
}

private fun updateRequestButtonState() {
    // Three rules. If the code is required, or optional with the experiment ended, the button
    // needs tenor, amount and sales code. If it is optional with the experiment running, it needs
    // tenor and amount, plus a picked facility type once a code is typed. For example, eligible
    // and optional, running, empty code, tenor and amount valid: enabled.
    if (supplierEligibleForSalesCode && !isSalesCodeMandatory) {
        if (preferences.sharedPreferences.getBoolean("is_sales_experiment_ended", false)) {
            requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                tenorSelected && amountValid && salesCodeFilled
        } else {
            val salesCodeEt = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et)
            if (salesCodeEt.text.toString().isNotEmpty()) {
                requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                    tenorSelected && amountValid && facilityTypeSelected
            } else {
                requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                    tenorSelected && amountValid
            }
        }
    } else {
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
            tenorSelected && amountValid && salesCodeFilled
    }
}

override fun onLastLoanDetails(Data: LastLoanDetailsResponse.LastLoanDetailsData) {
    // The details are always stored. The edit request and range update happen only for a non-empty
    // application id while status is "DRAFT".
    preferences.setLastLoanDetails(Data)
    if (!Data.lineOfCreditApplication?.id.isNullOrEmpty() && status == "DRAFT") {
        Data.lineOfCreditApplication?.id?.let {
            presenter?.editApplication(
                id = it,
                type = LoanScreenName.SUBMISSION_LIMIT.name
            )
        }
        // Applies the range of the reopened application's facility type. A null type becomes "",
        // which matches only a range whose code is "".
        applyLoanLimitRange(
            Data.lineOfCreditApplication?.facilityType.orEmpty()
        )
    }
}

override fun onSalesCodeDecision(salesCodeDecisionResponseModel: SalesCodeDecisionResponseModel) {
    // Both flags are replaced with each response, and they change which branch the watcher and
    // updateRequestButtonState take.
    supplierEligibleForSalesCode = salesCodeDecisionResponseModel.data.supplierEligibleForSalesCode
    isSalesCodeMandatory = salesCodeDecisionResponseModel.data.salesCodeMandatory
    // Only the optional case with the experiment still running changes the layout. It shows the
    // notice card, labels the code as optional, hides the facility-type picker and shows the
    // "LOCATRNL" range.
    if (supplierEligibleForSalesCode && !isSalesCodeMandatory) {
        if (!preferences.sharedPreferences.getBoolean("is_sales_experiment_ended", false)) {
            requireView().findViewById<CardView>(R.id.constraintLayoutLimitMessage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesRecord).text = getString(R.string.kode_sales_opsional)
            requireView().findViewById<LinearLayout>(R.id.facility_type_layout).visibility = View.GONE
            applyLoanLimitRange("LOCATRNL")
        }
    }
}

private fun trackSaveLimitEvent(message: String, status: String) {
    // Nothing is tracked when the fragment is not added, for example when a presenter callback
    // arrives after it has been detached.
    if (isAdded) {
        val activation = arrayListOf<String>()
        activation.clear()
        activation.add("bridabex_onboarding")
        // The second property is always sent as null. The activation type list always holds the
        // single entry "bridabex_onboarding".
        val property = EventTrackerModel.Properties(
            preferences.getTenantId(),
            null,
            preferences.getUserId(),
        )
        val data = EventTrackerModel(
            event = message,
            activationType = activation,
            properties = property,
            status = status,
        )
        eventTracker.track(data)
    }
}

companion object {
    const val initialIndex = 0
}
}
