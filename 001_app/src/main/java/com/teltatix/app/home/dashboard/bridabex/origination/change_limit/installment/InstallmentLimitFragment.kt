/*
 * Lets the user request a loan limit by entering an amount and a sales code and choosing a tenor.
 * Three flags track these inputs, and updateSubmitButton enables the request button only when all
 * of them are true. On view creation the presenter starts loading facility types, plus limit
 * ranges and a draft if a draft id is stored. Its callbacks fill labels, hints and fields, and may
 * mark inputs valid. A click on the button sends the values and the "LOCATI" configuration to the
 * presenter, and the host activity finishes when the response reports success.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.change_limit.installment

import android.annotation.SuppressLint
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
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialogTenor
import com.teltatix.app.enums.LoanScreenName
import com.teltatix.app.network.model.response.DraftOriginationBridaBexResponse
import com.teltatix.app.network.model.response.FacilityTypeResponse
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import dagger.hilt.android.AndroidEntryPoint
import formatting.format
import installmentlimit.InstallmentLimitPresenter
import installmentlimit.InstallmentLimitView
import installmentlimit.SalesCodeWatcher
import edittext.EditTextUtils.EditTextWatcherAdapter
import edittext.EditTextUtils.onTextChanged
import routing.KycRouter

@AndroidEntryPoint
class InstallmentLimitFragment :
    Hilt_InstallmentLimitFragment<InstallmentLimitPresenter>(),
    InstallmentLimitView,
    ListPickerDialogTenor.TenorAdapter.OnTenorSelectedListener {

    /**
     * Set only from the "LOCATI" range in showLoanLimitRanges, and used only for the label and
     * hint text; the amount is never checked against it.
     */
    private var minAmount = 0.0
    private var maxAmount = 0.0
    /**
     * Remains DEFAULT_CODE (0) until a tenor is picked in the dialog or a LOCATI draft supplies
     * one.
     */
    private var tenor = DEFAULT_CODE
    private  var billingCycle = ""
    private var amountInput = ""
    /**
     * Each of these three flags is set by its own input path, and updateSubmitButton requires all
     * three to be true.
     */
    private var salesCodeValid = false
    private var amountValid = false
    private var tenorValid = false
    /**
     * Stays null until a "LOCATI" range arrives; while it is null, a click on the request button
     * does nothing.
     */
    private var loanConfiguration: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration? = null
    private var loanLimitRanges: List<LoanLimitRangeAndTenorResponse.LoanLimitRange>? = null
    private var facilityCodes: ArrayList<String> = arrayListOf()
    private var status = ""
    private var facilityType = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_regular_change_limit, container, false)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before any presenter call below, because every later presenter?. call would be
        // skipped while presenter is null.
        presenter = InstallmentLimitPresenter(apiService, this)
        status = arguments?.getString("status") ?: ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_facility_category).text = "loyal"
        requireView().findViewById<AppCompatTextView>(R.id.tv_facility_category).isEnabled = false
        requireView().findViewById<AppCompatTextView>(R.id.tv_facility_category).setTextColor(ContextCompat.getColor(requireContext(), R.color.greyAlt))
        requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).setTextColor(ContextCompat.getColor(requireContext(), R.color.greyAlt))
        requireView().findViewById<LinearLayout>(R.id.ll_facility_category).visibility = View.VISIBLE

        presenter?.getFacilityTypes()
        var draftId = preferences.getDraftId()
        if (draftId != null) {
            presenter?.getLoanLimitRanges(true, draftId)
            presenter?.getDraftOrigination(draftId)
        }

        // The draft id is cleared only after the requests above were issued with the local copy,
        // so the draft is loaded once for this view.
        preferences.setDraftId("")
        preferences.clearDraftState()

        val loanAmountET = requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount)
        loanAmountET.onTextChanged {
            amountInput = it
            // The only amount check is on length: "1000" passes and "999" does not, whatever
            // minAmount and maxAmount are.
            amountValid = (requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).text?.length
                ?: 0) >= 4
            updateSubmitButton()
        }

        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).setOnClickListener {
            // Submits only when the text parses as a Double (for example "1500000" gives
            // 1500000.0) and a configuration is loaded; otherwise the click is ignored.
            requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).text.toString().toDoubleOrNull()
                ?.let { it1 ->
                    loanConfiguration?.let { it2 ->
                        presenter?.submitLoanLimit(
                            salesCode = requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).text.toString(),
                            tenorRequested = tenor,
                            amountRequested = it1,
                            configuration = it2,
                            source = LoanScreenName.REQUEST_LIMIT.name,
                            billingCycleResponse = billingCycle
                        ) { response ->
                            if (response !== null) {
                                // A null or unsuccessful response leaves the screen open so the
                                // user can retry.
                                if (response.success) {
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                }
        }

        // Two watchers run on the same field: SalesCodeWatcher receives this fragment, and the
        // second sets salesCodeValid whenever the text is non-empty.
        requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).addTextChangedListener(SalesCodeWatcher(this))

        requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).addTextChangedListener(EditTextWatcherAdapter({
            salesCodeValid = it.isNotEmpty()
            updateSubmitButton()
        }, false))


        requireView().findViewById<ConstraintLayout>(R.id.cl_tenor).setOnClickListener {
            // The picker opens only after showLastLoanDetails has saved details to preferences. It
            // receives those configuration codes and the current tenor.
            preferences.getLastLoanDetails()?.let {
                 ListPickerDialogTenor(requireContext(), this).show(
                    it.lineOfCredit?.facilityTypeConfiguration?.configuration?.configurationCodes,
                    tenor,
                    effectiveDate = ""
                )
            }
        }

        // All flags start false, so this disables the button until inputs or a draft make them
        // valid.
        updateSubmitButton()
    }

    override fun onTenorSelected(picker: ListPickerDialogTenor, variant: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant) {
        tenorValid = true
        picker.dismiss()
        requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text = variant.tenorConverting
        // This partial check is overwritten right away by updateSubmitButton, which also requires
        // salesCodeValid.
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled = tenorValid && amountValid
        // A null tenor becomes 0 and a null billing cycle becomes an empty string.
        tenor = variant.tenor ?: 0
        billingCycle = variant.billingCycle ?: ""
        updateSubmitButton()

    }

    override fun showLoanLimitRanges(response: LoanLimitRangeAndTenorResponse) {
        // All ranges are stored, but only entries with code "LOCATI" update the amounts. If
        // several match, the last one wins, and missing amounts fall back to 0.0.
        loanLimitRanges = response.data
        response.data?.forEach {
            if (it.code == "LOCATI") {
                minAmount = it.configuration?.minimumAmount ?: 0.0
                maxAmount = it.configuration?.maximumAmount ?: 0.0
                requireView().findViewById<TextView>(R.id.tv_determine_loan_limit).text = String.format(resources.getString(R.string.awan_tempo_installment_wording), "${minAmount.format()}","${maxAmount.format()}")
                requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).hint = "${minAmount.format()} - ${maxAmount.format()}"
                loanConfiguration = it.configuration
            }

        }

    }

    override fun showFacilityTypes(facilityType: FacilityTypeResponse) {
        // get Facility Types
        facilityCodes.clear()
        // The label is rewritten on every pass, so it ends up showing the last entry's code. Null
        // codes are skipped for the list but still written to the label.
        for (i in 0 until facilityType.data.size) { // iterate over the array and add the objects to the list
            facilityType.data[i].code?.let { facilityCodes.add(it) }
            requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text = facilityType.data[i].code
        }
    }

    override fun showDraftOrigination(loanLimit: DraftOriginationBridaBexResponse) {
        // get Sales Code
        requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).setText(loanLimit.data?.salesCode)
        // get Amount Requested
        requireView().findViewById<AppCompatEditText>(R.id.et_input_loan_amount).setText(loanLimit.data?.fields?.amountRequested?.toInt().toString())
        // get facility type
        requireView().findViewById<AppCompatTextView>(R.id.text_facility_type).text = "LOCATI"
        // After a draft is loaded, the sales code can no longer be edited.
        requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).isEnabled = false
        requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).setTextColor(ContextCompat.getColor(requireContext(), R.color.greyAlt))
        if (loanLimit.data?.facilityType.toString() == "LOCATI") {
            // get tenor requested
            var tenorBtnLabel = "2 Bulan"
            // Only tenors 3 to 7 get their own label; any other value, including 0 and 2, keeps "2
            // Bulan".
            when (loanLimit.data?.fields?.tenorRequested ?: 0) {
                3 -> tenorBtnLabel = "3 Bulan"
                4 -> tenorBtnLabel = "4 Bulan"
                5 -> tenorBtnLabel = "5 Bulan"
                6 -> tenorBtnLabel = "6 Bulan"
                7 -> tenorBtnLabel = "7 Bulan"

            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_tenor).text = tenorBtnLabel
            facilityType = loanLimit.data?.facilityType.toString()
            tenor = loanLimit.data?.fields?.tenorRequested ?: 0
            billingCycle = loanLimit.data?.fields?.billingCycleRequested.toString()
        } else {
            // For a draft that is not LOCATI, tenor and billing cycle keep their current values,
            // yet tenorValid is still set below.
            facilityType = "LOCATI"
        }
        // A draft marks tenor and amount as valid without checking them, while the sales code flag
        // depends on the draft having a non-empty code.
        tenorValid = true
        amountValid = true
        if (loanLimit.data?.salesCode?.isNotEmpty() == true) salesCodeValid = true

        updateSubmitButton()
    }

    override fun showSalesCodeError(message: String) {
        // Returns early when the view is detached, so requireView is not reached. Only the exact
        // message "Invalid sales code" shows the not-found label and focuses the field; any other
        // message hides it.
        if (!isViewAttached()) return
        if (message == "Invalid sales code") {
            requireView().findViewById<AppCompatTextView>(R.id.text_sales_notfound).visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.sales_code_et).requestFocus()
        } else requireView().findViewById<AppCompatTextView>(R.id.text_sales_notfound).visibility = View.GONE
    }
    override fun showLastLoanDetails(data: LastLoanDetailsResponse.LastLoanDetailsData) {
        // Saved first so that the tenor picker opened from cl_tenor can read these details.
        preferences.saveLastLoanDetails(data)
        // Submits automatically by application id, but only when the id is non-empty and the
        // "status" argument equals "DRAFT".
        if (
            !(data.lineOfCreditApplication?.id.isNullOrEmpty()) && status == "DRAFT"
        ) {
                data.lineOfCreditApplication?.id?.let { id ->
                    presenter?.submitLoanLimit(id)
                }
            }

        }

    fun updateSubmitButton() {
        // The single enabling rule: all three flags must be true.
        requireView().findViewById<AppCompatButton>(R.id.button_request_loan_limit).isEnabled = tenorValid && amountValid && salesCodeValid
    }

    override fun openNextScreen() {
        // Navigates using the intent built by KycRouter.IntentNavigatorCompanion.createIntent.
        startActivity(KycRouter.IntentNavigatorCompanion.createIntent(requireContext()))
    }


    companion object {
        /**
         * Initial tenor value, used before any tenor is selected.
         */
        const val DEFAULT_CODE = 0

    }
}
