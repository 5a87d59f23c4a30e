/*
 * Drives the regular loan-limit change screen: the user picks a facility type, tenor and amount,
 * may enter a sales code, and the fragment enables or disables the request button from that state.
 * onViewCreated builds the LoanLimitPresenter, asks for last loan details and limit ranges, and
 * wires listener objects that receive this fragment. The results come back through the
 * LoanLimitView callbacks. The range callback asks for the sales-code decision, and the last-loan
 * callback may ask for a draft, which then fills the form. Every path shares the selection flags,
 * and updateRequestButtonState reads them to decide the button state.
 */
package com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.teltatix.app.BuildConfig
import app.common.FilteringTextWatcher
import app.common.bindSanitizedInput
import app.cart.recommendation.FacilityKtpClickListener
import app.cart.recommendation.TenorSelfieClickListener
import app.fragment.ForegroundLocationClickListener
import utils.format
import app.graphics.draw.CommonUtils.Companion.tenorToLabel
import app.loanlimit.AmountInputListener
import app.loanlimit.LoanLimitPresenter
import app.loanlimit.LoanLimitView
import app.loanlimit.RegularLimitClickListener
import app.loanlimit.SalesCodeInputListener
import app.loanlimit.SalesCodeToggleListener
import com.teltatix.app.R
import com.teltatix.app.stilib.base.BaseFragment
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse
import com.teltatix.app.stilib.data.model.response.FacilityTypeResponse.FacilityType
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse.LastLoanDetailsData
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration
import com.teltatix.app.stilib.data.model.response.SalesCodeDecisionResponseModel
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegularLimitFragment : Hilt_RegularLimitFragment<LoanLimitPresenter>(),
    LoanLimitView,
    ListPickerDialogObject.ObjectAdapter.FacilityTypeListener,
    ListPickerDialogV2.SimpleItemAdapter.ItemSelectListener,
    ListPickerDialogTenor.TenorAdapter.TenorSelectListener {

    companion object {
        const val ZERO = 0
    }

    /**
     * Written by updateLimitForFacility from the matching range's configuration; falls back to 0.0
     * when that range has no configuration.
     */
    @JvmField var minimumAmount: Double = 0.0
    @JvmField var maximumAmount: Double = 0.0
    /**
     * Set from a tenor pick or a restored draft; 0 when the source tenor is null.
     */
    @JvmField var selectedTenor: Int = 0
    @JvmField var selectedConfiguration: Configuration? = null
    @JvmField var facilityTypeResponse: FacilityTypeResponse? = null

    /**
     * Stays null until showLoanLimitRanges runs, and while it is null updateLimitForFacility does
     * nothing, so a limit lookup made before the ranges arrive leaves the screen unchanged.
     */
    private var loanLimitRanges: List<LoanLimitRange>? = null
    @JvmField var lineOfCreditApplicationId: String? = null

    /**
     * True only when the response field is exactly true; a null field counts as false.
     */
    @JvmField var lastAppWithMinKyc = false
    @JvmField var supplierEligibleForSalesCode: Boolean = false
    @JvmField var salesCodeMandatory: Boolean = false
    /**
     * Rebuilt from scratch on each range response.
     */
    private var facilityCodes = ArrayList<String>()
    private var placeholderText: String = ""
    @JvmField var selectedFacilityType: String = ""
    @JvmField var selectedBillingCycle: String = ""
    @JvmField var status: String = ""
    @JvmField var loanAmount: String = ""
    @JvmField var requestUuid: String = ""
    private var secondaryLabel: String = ""
    private var supplierId: String = ""

    /**
     * Together with the three flags below, these are the only inputs updateRequestButtonState
     * weighs, so any new selection path must set the right flag and then call it.
     */
    private var tenorSelected: Boolean = false
    @JvmField var limitSelected: Boolean = false
    @JvmField var salesCodeFilled: Boolean = false
    @JvmField var facilityTypeSelected: Boolean = false

    /**
     * The local facilityTypes in showLoanLimitRanges shadows this property, so that method leaves
     * it untouched.
     */
    var facilityTypes = ArrayList<FacilityType>()

    /**
     * Looks the id up on every call and returns null while the fragment has no view.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun showLoanLimitRanges(response: LoanLimitRangeAndTenorResponse) {
        // Cleared first so that a repeated response does not append duplicate codes.
        facilityCodes.clear()
        loanLimitRanges = response.data

        // Each range becomes a FacilityType carrying only its name and code.
        val facilityTypes = response.data?.map {
            FacilityType(name = it.name, code = it.code)
        }

        // When data is null, facilityTypeResponse keeps whatever an earlier response left in it.
        if (facilityTypes != null) {
            facilityTypeResponse = FacilityTypeResponse(data = facilityTypes)

        }
        // Codes that are null are skipped; ranges with codes A, null, B give facilityCodes [A, B].
        facilityTypes?.size?.let {
            for (i in 0 until it) {
                facilityTypes[i].code?.let { code ->
                    facilityCodes.add(code)
                }
            }
        }
        // Runs for any non-null data, even an empty list, and sends the supplier id captured in
        // onViewCreated.
        if (facilityTypes != null) {
            presenter?.getSalesCodeDecision(supplierId)
        }
    }

    override fun onSalesCodeDecision(salesCodeDecisionResponseModel: SalesCodeDecisionResponseModel) {
        supplierEligibleForSalesCode =
            salesCodeDecisionResponseModel.data.supplierEligibleForSalesCode
        salesCodeMandatory = salesCodeDecisionResponseModel.data.salesCodeMandatory
        // The optional sales-code panel appears only when the supplier is eligible, the code is
        // not mandatory and the stored experiment flag is not true. In that case the facility
        // picker is hidden and the limits come from the LOCATRNL range.
        if (supplierEligibleForSalesCode && !salesCodeMandatory && !preferences.prefs.getBoolean(
                "is_sales_experiment_ended", false
            )
        ) {
            requireView().findViewById<CardView>(R.id.constraintLayoutLimitMessage).isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesRecord).text =
                getString(R.string.kode_sales_opsional)
            requireView().findViewById<LinearLayout>(R.id.facility_type_layout).isVisible = false
            updateLimitForFacility("LOCATRNL")
        }
    }


    /**
     * Eligible-but-optional suppliers follow the three inner branches; all other cases use the
     * checkbox rule. For example, an optional supplier with an empty sales-code field, a tenor and
     * a limit gets an enabled button even when no facility type is chosen.
     */
    fun updateRequestButtonState() {
        if (supplierEligibleForSalesCode && !salesCodeMandatory) {
            // Once the experiment flag is true, a filled sales code becomes required in addition
            // to tenor and limit.
            if (preferences.prefs.getBoolean("is_sales_experiment_ended", false)){
                if (tenorSelected && limitSelected && salesCodeFilled) {
                    requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                        true
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                        false
                }
            }
             else if (requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).text.toString().isNotEmpty()) {
                if (tenorSelected && limitSelected && facilityTypeSelected) {
                    requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                        true
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                        false
                }
            } else if (tenorSelected && limitSelected) {
                requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled = true
            } else {
                requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled = false
            }
        } else {
            // With the checkbox ticked, all four flags must be true; otherwise tenor and limit
            // suffice. A null presenter always leaves the button disabled.
            requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
                presenter?.run {
                    if (requireView().findViewById<CheckBox>(R.id.salesCodeCheckBox).isChecked) {
                        tenorSelected && limitSelected && salesCodeFilled && facilityTypeSelected
                    } else {
                        tenorSelected && limitSelected
                    }
                } ?: false
        }
    }

    /**
     * Scans every range, so with duplicate codes the last match wins. With no match, min, max, the
     * label, the hint and selectedConfiguration all keep their earlier values.
     */
    fun updateLimitForFacility(facilityType: String) {
        loanLimitRanges?.forEach {
            if (it.code == facilityType) {
                minimumAmount = it.configuration?.minimumAmount ?: 0.0
                maximumAmount = it.configuration?.maximumAmount ?: 0.0
                requireView().findViewById<TextView>(R.id.tv_determine_loan_limit).text = String.format(
                    resources.getString(R.string.text_wording_determine_loan_limit),
                    minimumAmount.format(),
                    maximumAmount.format()
                )
                // For a range with a minimum of 1000000 and a maximum of 5000000, the hint is both
                // numbers passed through format() and joined by " - ".
                requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).hint =
                    "${minimumAmount.format()} - ${maximumAmount.format()}"
                selectedConfiguration = it.configuration
            }
        }
    }

    /**
     * Sends a fixed event name under the bridabex_onboarding journey; the label, "success" or
     * "failed" at the shown call sites, goes into result. Nothing is sent once the fragment is
     * detached.
     */
    private fun trackEvent(action: String, label: String) {
        if (isAdded) {
            val eventMetaData = mutableListOf<String>()
            eventMetaData.clear()
            eventMetaData.add("bridabex_onboarding")

            eventTracker.trackEvent(
                EventTrackerModel(
                    eventName = "Clicked Save Limit Application",
                    journey = eventMetaData,
                    properties = EventTrackerModel.Properties(
                        preferences.getLoginMerchantId(),
                        null,
                        preferences.getGaId()
                    ),
                    result = label
                )
            )
        }
    }

    override fun onLastLoanDetails(lastLoanDetails: LastLoanDetailsData) {
        lineOfCreditApplicationId = lastLoanDetails.lineOfCreditApplication?.id
        lastAppWithMinKyc = lastLoanDetails.lastAppWithMinKyc == true
        // A draft is fetched only when the last application has an id and this screen was opened
        // with the "DRAFT" status argument.
        if (!lineOfCreditApplicationId.isNullOrEmpty() && status == "DRAFT") {
            lastLoanDetails.lineOfCreditApplication?.let { lineOfCreditApplication ->
                lineOfCreditApplication.id?.let { id ->
                    presenter?.getDraftOrigination(id)
                }
            }
            val facilityType = lastLoanDetails.lineOfCreditApplication?.facilityType ?: ""
            // A missing facility type becomes "", which matches no range unless a range has an
            // empty code.
            updateLimitForFacility(facilityType)
        }

        // The checkbox shows only when openApps is exactly true; the three sales-code info views
        // show in every other case, null included.
        requireView().findViewById<CheckBox>(R.id.salesCodeCheckBox).isVisible =
            lastLoanDetails.openApps == true
        requireView().findViewById<AppCompatTextView>(R.id.salesCodeInformationAppCompatTextView).isVisible =
            lastLoanDetails.openApps != true
        requireView().findViewById<CardView>(R.id.salesCodeInformationCardView).isVisible =
            lastLoanDetails.openApps != true
        requireView().findViewById<CardView>(R.id.salesCodeCardView).isVisible =
            lastLoanDetails.openApps != true

        // This runs after the draft lookup above, so when both codes match a range, the LOCATRNL
        // limits are the ones left on screen.
        updateLimitForFacility("LOCATRNL")
        (requireView().findViewById(R.id.salesCodeCheckBox) as CheckBox).setOnCheckedChangeListener(
            SalesCodeToggleListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_regular_change_limit, container, false)
    }

    override fun onDestroy() {
        // Flushes queued Mixpanel events before super.onDestroy, while requireContext still
        // succeeds.
        MixpanelAPI.getInstance(requireContext(), BuildConfig.MIXPANEL_TOKEN, true).flush()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter exists only from here on, so no presenter request or callback can come
        // before the view is created.
        presenter = LoanLimitPresenter(networkHandler, this)
        status = arguments?.getString("status") ?: ""
        presenter?.getLastLoanDetails()
        // The supplier id is read here, before the preference reset below, and kept for the
        // sales-code decision that follows the ranges.
        supplierId = preferences.prefs.getString("supplierId", "").orEmpty()
        // Both requests start back to back; nothing in this method makes one wait for the other.
        presenter?.getLoanLimitRanges(supplierId)

        // Cleared only after the id has been copied into supplierId and sent with the range
        // request.
        preferences.setSupplierId("")
        preferences.resetStatusTakeFotoStatementLetter()

        // Amount edits go through AmountInputListener, which gets this fragment and can set its
        // public fields.
        requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount)
            .bindSanitizedInput(AmountInputListener(this))

        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit)
            .setOnClickListener(RegularLimitClickListener(this, 0))

        requireView().findViewById<LinearLayout>(R.id.facility_type_layout)
            .setOnClickListener(FacilityKtpClickListener(1, this))

        requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).addTextChangedListener(
            FilteringTextWatcher(
                SalesCodeInputListener(this),
                true
            )
        )

        requireView().findViewById<ConstraintLayout>(R.id.cl_tenor).setOnClickListener(
            TenorSelfieClickListener(
                1, this
            )
        )

        // These two labels are the only choices offered by the category picker; a pick comes back
        // through onItemSelected.
        val categoryList = arrayOf(
            "Loyal", "Non Loyal"
        )

        // One dialog instance is built here and handed to the row's click listener, which reuses
        // it on every tap.
        val listPickerDialog = ListPickerDialogV2()
        val args = Bundle()
        args.apply {
            putString("title", "Kategori Fasilitas")
            putStringArray("items", categoryList)
            putInt("reqCode", 0)
        }
        listPickerDialog.arguments = args

        requireView().findViewById<ConstraintLayout>(R.id.cl_facility_category).setOnClickListener(
            ForegroundLocationClickListener(
                listPickerDialog, this, 1
            )
        )
    }

    /**
     * Restores a draft only when its server status is "DRAFT". It then marks the tenor, and the
     * limit when the draft holds an amount, as chosen, so the button can enable without user input.
     */
    override fun onDraftLoaded(draft: DraftOriginationBridaBexResponse) {
        if (draft.data?.currentStatus?.status == "DRAFT"){
            requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).setText(draft.data?.salesCode)
            requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text =
                tenorToLabel(draft.data?.fields?.billingCycleRequested.toString())
            requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).setText(
                draft.data?.fields?.amountRequested?.toInt()
                    ?.toString().orEmpty()
            )
            requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text= draft.data?.facilityType
            // A restored sales code is locked and greyed so it cannot be edited.
            requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).isEnabled =
                false
            requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greyAlt
                )
            )
            selectedTenor = draft.data?.fields?.tenorRequested ?: 0
            selectedBillingCycle =
                draft.data?.fields?.billingCycleRequested.toString()
            tenorSelected = true
            limitSelected = draft.data?.fields?.amountRequested != null
            if (draft.data?.salesCode?.isNotEmpty() == true) {
                salesCodeFilled = true
            }
            // Facility types starting with "LOCATI" are cleared from the label and selection; any
            // other code is shown and kept as selectedFacilityType.
            if (draft.data?.facilityType!!.startsWith("LOCATI")) {
                requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text = ""
                selectedFacilityType = ""
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text =
                    draft.data?.facilityType.toString()
                selectedFacilityType = draft.data?.facilityType.toString()
            }
            // Recomputed last so the button reflects the restored flags rather than the earlier
            // state.
            updateRequestButtonState()
        }

    }

    override fun onTenorSelected(
        dialog: ListPickerDialogTenor,
        tenor: Configuration.TenorVariant
    ) {
        tenorSelected = true
        dialog.dismiss()
        requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text =
            tenorToLabel(tenor.billingCycle ?: "")
        // This direct assignment is overwritten by updateRequestButtonState at the end of the
        // method, which decides the final button state.
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
            tenorSelected && limitSelected
        // A null tenor becomes 0 and a null billing cycle becomes "".
        selectedTenor = tenor.tenor ?: 0
        selectedBillingCycle = tenor.billingCycle ?: ""
        updateRequestButtonState()
    }

    override fun onItemSelected(dialog: ListPickerDialogV2, item: String) {
        dialog.dismiss()
        // The chosen category is only shown in tv_facility_category; no field keeps it, and the
        // button is rechecked whichever item is picked.
        requireView().findViewById<AppCompatTextView>(R.id.tv_facility_category).text = item
        if (item == "Loyal") {
            updateRequestButtonState()
        } else updateRequestButtonState()
    }

    override fun onSaveLimitClicked() {
        trackEvent(
            "Clicked Save Limit Application", "success"
        )
        // The host must be ChangeLoanLimitActivity, or the cast throws; finishing it closes this
        // screen.
        hideProgress()
        (activity as ChangeLoanLimitActivity).finish()
    }

    override fun onFacilityTypeSelected(
        dialog: ListPickerDialogObject,
        facilityType: FacilityType
    ) {
        dialog.dismiss()
        // A null code becomes "", and the limits are looked up before the label and flags change.
        updateLimitForFacility(facilityType.code ?: "")
        requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text =
            facilityType.code
        selectedFacilityType = facilityType.code ?: ""
        // Marked as chosen for every code, the unmatched else case included.
        facilityTypeSelected = true

        // Every branch hides the category row and ends by rechecking the button; only LOCATRL
        // shows the supplier-signature notice.
        when (facilityType.code) {
            "LOCATRNL" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_facility_category).isVisible =
                    false
                requireView().findViewById<TextView>(R.id.waitForSupplierSignature).isVisible =
                    false
                if (supplierEligibleForSalesCode && !salesCodeMandatory) {
                    if (preferences.prefs.getBoolean(
                            "is_sales_experiment_ended",
                            false
                        )
                    ) {

                    }
                }
                updateRequestButtonState()
            }

            "LOCATRL" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_facility_category).isVisible =
                    false
                requireView().findViewById<TextView>(R.id.waitForSupplierSignature).isVisible =
                    true
                updateRequestButtonState()
            }

            "LOCATXP" -> {
                requireView().findViewById<LinearLayout>(R.id.ll_facility_category).isVisible =
                    false
                requireView().findViewById<TextView>(R.id.waitForSupplierSignature).isVisible =
                    false
                updateRequestButtonState()
            }

            else -> {
                requireView().findViewById<LinearLayout>(R.id.ll_facility_category).isVisible =
                    false
                requireView().findViewById<TextView>(R.id.waitForSupplierSignature).isVisible =
                    false
                updateRequestButtonState()
            }
        }
    }

    override fun showError(message: String) {
        // Errors that arrive when isActive is false are dropped, with no alert and no tracking.
        if (!isActive) return
        // Only this exact message shows the inline not-found text and moves focus to the
        // sales-code field. Any other message opens an alert and hides that text.
        if (message == "Invalid sales code") {
            requireView().findViewById<AppCompatTextView>(R.id.text_sales_notfound).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).requestFocus()
        } else {
            showAlert("", message)
            requireView().findViewById<AppCompatTextView>(R.id.text_sales_notfound).visibility =
                View.GONE
        }
        // A failure is tracked for every error that gets past the isActive check, sales-code
        // errors included.
        trackEvent(
            "Clicked Save Limit Application", "failed"
        )
    }

}
