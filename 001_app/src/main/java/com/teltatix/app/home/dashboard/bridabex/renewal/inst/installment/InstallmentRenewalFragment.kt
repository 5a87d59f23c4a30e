/*
 * Runs the loan-limit request form: a presenter created in onViewCreated fetches loan-limit ranges
 * and facility types using the stored token, and its callbacks fill the form. From the "LOCATI"
 * range it takes the minimum and maximum amounts, the loan configuration and the location type.
 * Tenor picks arrive through onTenorSelected and amount edits through a text watcher. Each of
 * these updates a flag and re-checks whether the request button is enabled. The button stays
 * disabled until the ranges have loaded, because locationType starts empty.
 */
package com.teltatix.app.home.dashboard.bridabex.renewal.inst.installment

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
import clicks.BackClickListener
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialogTenor
import com.teltatix.app.network.model.response.FacilityTypeResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import dagger.hilt.android.AndroidEntryPoint
import edittext.EditTextUtils
import formatting.CurrencyFormatter
import listeners.OnClickRequestListener
import navigation.KycRouter
import renewal.InstallmentRenewalPresenter
import renewal.InstallmentRenewalView

@AndroidEntryPoint
class InstallmentRenewalFragment :
    Hilt_InstallmentRenewalFragment<InstallmentRenewalPresenter>(),
    InstallmentRenewalView,
    ListPickerDialogTenor.TenorAdapter.OnTenorSelectedListener {

    /**
     * Holds the whole list from the last loan-limit response; null until it arrives.
     */
    private var loanLimitRanges: List<LoanLimitRangeAndTenorResponse.LoanLimitRange>? = null
    private var loanConfiguration: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration? =
        null
    /**
     * Both amounts stay 0.0 unless a range with code "LOCATI" is received.
     */
    private var minimumAmount: Double = 0.0
    private var maximumAmount: Double = 0.0
    private var selectedTenor: Int = 0
    private var billingCycle: String = ""
    private var locationType: String = ""
    private var loanAmount: Double? = 0.0
    private var facilityCodes: ArrayList<String> = ArrayList()

    /**
     * These two flags and locationType are the only inputs to updateRequestButtonState.
     */
    private var isTenorSelected: Boolean = false
    private var isAmountEntered: Boolean = false
    private var amountInput: String = ""

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * Closes the picker, shows the variant's label and stores its values. A null tenor is stored
     * as 0 but still counts as selected.
     */
    override fun onTenorSelected(
        tenor: ListPickerDialogTenor,
        variant: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
    ) {
        tenor.dismiss()
        requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text =
            variant.tenorConverting
        selectedTenor = variant.tenor ?: 0
        billingCycle = variant.billingCycle ?: ""
        isTenorSelected = true
        updateRequestButtonState()
    }

    private fun updateRequestButtonState() {
        // Example: a tenor picked, "5" typed and locationType "LOCATI" enables the button. The
        // same inputs before the ranges load leave locationType "" and keep it disabled.
        val isEnabled = isTenorSelected && isAmountEntered && (locationType == "LOCATI"
                || locationType == "LOCATRL" || locationType == "LOCATL")
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled =
            isEnabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_regular_change_limit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here, not in onAttach, because its callbacks write to views through requireView().
        presenter = InstallmentRenewalPresenter(
            apiService = apiService,
            authApiService = authApiService,
            view = this
        )

        requireView().findViewById<LinearLayout>(R.id.salesinformation_layout).visibility =
            View.GONE

        // Each request reads the token separately. With no token neither request runs,
        // locationType stays empty and the button can never be enabled.
        preferences.getToken()?.also { token ->
            presenter?.getLoanLimitRanges(token)
        }

        preferences.getToken()?.also { token ->
            presenter?.getFacilityTypes(token)
        }

        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit)
            .setOnClickListener(OnClickRequestListener(1, this))

        requireView().findViewById<ConstraintLayout>(R.id.cl_tenor)
            .setOnClickListener(BackClickListener(1, this))

        val amountEditText = requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount)
        // Any non-empty text counts as an entered amount; the text is not checked against the
        // minimum or maximum.
        EditTextUtils.onTextChanged(amountEditText) { text: String ->
            this.amountInput = text
            val length = amountEditText.text?.length ?: 0
            isAmountEntered = length > 0
            updateRequestButtonState()
        }
    }

    /**
     * Clears and rebuilds the codes on every response. The label is rewritten on each pass, so it
     * ends with the last entry's code. Empty data leaves the label untouched.
     */
    override fun onFacilityTypesLoaded(facilityType: FacilityTypeResponse) {
        facilityCodes.clear()
        for (i in 0 until facilityType.data.size) {
            facilityType.data[i].code?.let { facilityCodes.add(it) }
            val value = facilityType.data[i].code
            requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).setText(value)
        }
    }

    /**
     * Null data is treated as an empty list. Only ranges coded "LOCATI" are used; if several
     * match, the last one's values win.
     */
    override fun onLoanLimitsLoaded(response: LoanLimitRangeAndTenorResponse) {
        loanLimitRanges = response.data
        for (limitRange in loanLimitRanges ?: emptyList()) {
            if (limitRange.code == "LOCATI") {
                minimumAmount = limitRange.configuration?.minimumAmount ?: 0.0
                maximumAmount = limitRange.configuration?.maximumAmount ?: 0.0
                requireView().findViewById<TextView>(R.id.tv_determine_loan_limit).text =
                    String.format(
                        resources.getString(R.string.awan_tempo_installment_wording),
                        CurrencyFormatter.format(minimumAmount),
                        CurrencyFormatter.format(maximumAmount)
                    )
                // Example: a minimum of 1000000 and a maximum of 5000000 give a hint of the two
                // formatted amounts joined by " - ".
                requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).hint =
                    "${CurrencyFormatter.format(
                        minimumAmount
                    )} - ${CurrencyFormatter.format(maximumAmount)}"
                loanConfiguration = limitRange.configuration
                locationType = limitRange.code ?: ""
            }
        }
    }

    override fun navigateToNextStep() {
        // Start the next screen and close the current one
        startActivity(KycRouter.IntentNavigatorCompanion.createIntent(requireContext()))
        activity?.finish()
    }
}
