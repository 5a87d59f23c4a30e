/*
 * Lets the user request a renewed loan limit by entering an amount and picking a tenor, then
 * passes both to the tenant manager. On view creation it builds a presenter, which reports back
 * through the RegularRenewalView callbacks to fill this fragment's fields. The last-loan callback
 * matches the previous facility type against the loaded ranges to show the allowed amount span.
 * Text changes and tenor choices set two flags that updateSubmitButtonState combines to enable the
 * request button. The submit click sends whatever amount, tenor, billing cycle, facility type and
 * limit the fields hold at that moment.
 */
package com.teltatix.app.home.dashboard.bridabex.renewal.inst.regular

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
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialogTenor
import com.teltatix.app.network.model.response.FacilityTypeResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange
import dagger.hilt.android.AndroidEntryPoint
import edittext.EditTextUtils
import formatter.CurrencyFormatter
import navigation.KycRouter
import renewal.RegularRenewalPresenter
import renewal.RegularRenewalView

@AndroidEntryPoint
class RegularRenewalFragment : Hilt_RegularRenewalFragment<RegularRenewalPresenter>(), RegularRenewalView, ListPickerDialogTenor.TenorAdapter.TenorSelectionListener {

    companion object {
        /**
         * Only the range at this index feeds the tenor picker; with an empty list getOrNull yields
         * null and the dialog opens with no configuration and an empty tenor list.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by the amount watcher and the tenor picker; both must be true, together with the
     * facility-type check, before the request button is enabled.
     */
    private var amountEntered: Boolean = false
    private var tenorSelected: Boolean = false
    /**
     * Billing cycle and tenor of the last picked tenor variant, sent with the request; they stay
     * "" and 0 until a tenor is chosen.
     */
    private var billingCycle: String = ""
    private var tenor: Int = 0
    /**
     * Null until onLoanLimitRangesLoaded runs; while null, the tenor row ignores taps and
     * onLastLoanDetailsLoaded finds no range to match.
     */
    private var loanLimitRanges: List<LoanLimitRange>? = null
    private var selectedConfiguration: LoanLimitRange.Configuration? = null

    /**
     * Bounds of the matched range, shown in the wording text and the amount hint; they fall back
     * to 0.0 when the range configuration has no values.
     */
    private var minAmount: Double = 0.0
    private var maxAmount: Double = 0.0

    /**
     * Starts as an empty string, which passes the facility-type check in updateSubmitButtonState,
     * and is replaced by the mapped code from the last loan.
     */
    private var facilityType: String? = ""
    private var facilityCodes: ArrayList<String> = arrayListOf()
    private var lineOfCreditLimit: Double? = 0.0
    /**
     * Raw text of the amount field, passed unparsed to requestLoanLimit.
     */
    private var loanAmountInput: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_regular_change_limit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RegularRenewalPresenter(getApiService(), this)
        requireView().findViewById<LinearLayout>(R.id.salesinformation_layout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.facility_type_layout).visibility = View.GONE

        // Both range requests need a user id; if the preferences hold none, neither is sent, while
        // the last-loan request goes out regardless.
        getPreferences().getUserId()?.let { userId ->
            presenter?.loadLoanLimitRangesAndTenors(false, userId)
        }

        getPreferences().getUserId()?.let {
            presenter?.loadLoanLimitRanges(it)
        }
        presenter?.loadLastLoanDetails()

        // Values are read when the button is clicked, so the latest amount and tenor are the ones
        // sent.
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).setOnClickListener {
            getTenantManager().requestLoanLimit(
                amount = loanAmountInput,
                lineOfCreditLimit = lineOfCreditLimit,
                selectedFacilityType = facilityType,
                billingCycle = billingCycle,
                tenor =  tenor
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_tenor).setOnClickListener{
            loanLimitRanges?.let {loanLimitRanges ->
                val loanRange = loanLimitRanges.getOrNull(DEFAULT_INDEX)

                ListPickerDialogTenor.newInstance(
                    context = requireContext(),
                    configuration = loanRange?.configuration,
                    selectedLoanType = loanRange?.name ?: "",
                    purchaseOrderDate = "",
                    showDeletePreferredTerm = false,
                    tenors = loanRange?.configuration?.tenorVariants?: emptyList()
                )
                .show(parentFragmentManager)
            }
        }

        val editTextAmount = requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount)
        EditTextUtils.onTextChanged(editTextAmount) { value ->
            loanAmountInput = value
            // The flag is recomputed from the field's current text, so clearing the field sets it
            // false and disables the button again.
            amountEntered = !requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).text.isNullOrEmpty()
            updateSubmitButtonState()
        }
    }

    fun updateSubmitButtonState() {
        // For example, tenor picked, amount typed and facilityType "LOCATRL" gives true; the same
        // inputs with facilityType "LOCATI" give false.
        val isEnabledBtn = tenorSelected && amountEntered && facilityType != "LOCATI"
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled = isEnabledBtn
    }

    override fun onLoanLimitRangesLoaded(data: LoanLimitRangeAndTenorResponse) {
        loanLimitRanges = data.data
    }

    override fun onFacilityTypesLoaded(result: FacilityTypeResponse) {
        facilityCodes.clear()
        // Entries with a null code are skipped, so the list can be shorter than result.data; it is
        // rebuilt from scratch on each call.
        for (i in 0 until result.data.size){
            result.data[i].code?.let { facilityCodes.add(it) }
        }

    }

    override fun onTenorSelected(
        tenor: ListPickerDialogTenor,
        tenorVariant: LoanLimitRange.Configuration.TenorVariant
    ) {
        tenorSelected = true
        tenor.dismiss()
        requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text = tenorVariant.tenorConverting
        // A variant without a tenor or billing cycle is stored as 0 or "" rather than null.
        this.tenor = tenorVariant.tenor ?: 0
        this.billingCycle = tenorVariant.billingCycle ?: ""
        updateSubmitButtonState()

    }


    override fun onLastLoanDetailsLoaded(lastLoanDetails: LastLoanDetailsResponse.LastLoanDetailsData) {

        // LOCATL becomes LOCATRL and LOCATNL becomes LOCATRNL; any other code, including null,
        // passes through unchanged.
        facilityType = lastLoanDetails.lineOfCreditApplication?.facilityType.let {
            when (lastLoanDetails.lineOfCreditApplication?.facilityType) {
                "LOCATL" -> "LOCATRL"
                "LOCATNL" -> "LOCATRNL"
                else -> lastLoanDetails.lineOfCreditApplication?.facilityType
            }
        }
        lineOfCreditLimit = lastLoanDetails.lineOfCredit?.limit

        // Update UI with last loan details
        val code = facilityType ?: ""
        // This match works only if onLoanLimitRangesLoaded already ran. Only a range whose code
        // equals the mapped facility type updates the bounds, text, hint and configuration. If
        // several ranges match, the last one wins; with no match the UI is left as it was.
        loanLimitRanges?.forEach { range ->
            if(range.code.equals(code)){
                minAmount = range.configuration?.minimumAmount ?: 0.0
                maxAmount = range.configuration?.maximumAmount ?: 0.0
                // The wording resource is formatted with the minimum amount first and the maximum
                // second.
                requireView().findViewById<TextView>(R.id.tv_determine_loan_limit).text =
                    String.format(
                        resources.getString(R.string.awan_tempo_installment_wording),
                        CurrencyFormatter.format(minAmount),
                        CurrencyFormatter.format(maxAmount)
                    )
                requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).hint = "${CurrencyFormatter.format(minAmount)} - ${CurrencyFormatter.format(maxAmount)}"
                selectedConfiguration = range.configuration
            }
        }
    }

    override fun openHomeAndFinish() {
        // The KYC router intent is started before the host activity is finished.
        startActivity(KycRouter.createIntent(requireContext()))
        activity?.finish()
    }

}
