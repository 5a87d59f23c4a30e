/*
 * Collects a draft loan request (amount, tenor, supplier, sales code and facility code) and
 * enables submission only when the inputs needed for the current case are valid. Each input writes
 * a boolean or int StateFlow flag. The flags are merged into one stream, and its collector
 * recomputes the submit button from all current flag values. The "REJECTION_TYPE" intent extra
 * chooses both the visible fields and the validation rule. KycViewModel supplies sales-code
 * eligibility, loading state, errors and the submission result, and a non-null result opens a
 * verification dialog whose continue callback starts the application form with the same amount and
 * uuid.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import databinding.ApplyForKycTierBinding
import extensions.clear
import com.teltatix.app.R
import com.teltatix.app.custom.dialog.ListPickerDialog
import com.teltatix.app.custom.kyc.KycTierInputField
import com.teltatix.app.home.dashboard.bridabex.origination.kyc.twoStep.KycViewModel
import com.teltatix.app.network.model.kyctier.Properties
import com.teltatix.app.network.model.request.DraftOriginationBridaBexRequest
import com.teltatix.app.network.model.response.dashboard.bridabex.origination.change_limit.regular.SalesCodeDecisionResponseModel
import dagger.hilt.android.AndroidEntryPoint
import encoding.encodeToBase64
import formatting.CurrencyFormatter
import listeners.addAfterTextChangedListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import navigation.KycRouter
import java.util.UUID
import javax.inject.Inject

/**
 * Acts as the result listener for the list picker dialogs and the verification dialog, so picks
 * and the continue tap come back into this activity.
 */
@AndroidEntryPoint
class ApplyForKycTierActivity : BaseTrackingActivity(),
    ListPickerDialog.ListPickerAdapter.OnItemSelectListener,
    DataVerificationBridaBexDialog.Listener {

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the activity reaches STARTED. The sales code and facility fields are cleared on every
     * result, including a cancelled one.
     */
    private val supplierSelectionIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            resetSupplierData()
            // When the picker is cancelled, the supplier flag and id keep their earlier values,
            // but the sales inputs are still cleared.
            if (result.resultCode == RESULT_OK) {
                result.data?.apply {
                    // The supplier id starts an eligibility request, and its answer reaches
                    // manageSalesCodeField through the salesCodeEligibilityResult observer set up
                    // in onCreate.
                    selectedSupplierId = getStringExtra("supplierId").toString()
                    selectedSupplierId?.let { viewModel?.getIsEligibleForSaleCode(it) }
                    binding?.apply {
                        supplierInfoGroup.visibility = View.VISIBLE
                        chooseSupplierTextView.visibility = View.GONE
                        chooseSupplierButton.text = getString(R.string.change_supplier)
                        supplierNameTextView.text = getStringExtra("supplier_name")
                    }
                    // Setting this flag to true emits through validateFormWithSalesCode, and the
                    // submit button may then become enabled.
                    isSupplierValid.value = true
                }
            }
        }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nullable because it is only assigned in onCreate, and every later access goes through a null
     * check or a safe call.
     */
    private var binding: ApplyForKycTierBinding? = null
    private var viewModel: KycViewModel? = null
    private var selectedTenor: String? = null
    private var selectedSupplierId: String? = null
    private var selectedFacilityCode: String? = null
    /**
     * Created once per activity instance. The same value goes with the draft submission and to the
     * application form intent, which links the two requests.
     */
    private val uuid = UUID.randomUUID().toString()

    /**
     * Holds the amount text as typed, with currency formatting. It is only updated when the value
     * passes the range check, and it is stripped again at submit time.
     */
    var requestedAmount = ""
    private val isAmountValid = MutableStateFlow(false)
    private val isTenorValid = MutableStateFlow(false)
    private val isSupplierValid = MutableStateFlow(false)

    private val isSalesCodeValid = MutableStateFlow(false)
    private val isFacilityCodeValid = MutableStateFlow(false)
    private val isSalesCodeMandatory = MutableStateFlow(false)
    /**
     * Int rather than Boolean: 1 means the sales-code switch path applies, 0 means it does not.
     */
    private val isSalesSwitchCheck = MutableStateFlow(0)

    /**
     * merge emits whenever any flag emits, and the collector ignores the emitted value and rereads
     * every flag. StateFlow drops assignments equal to the current value, so writing the same
     * value again triggers no re-evaluation.
     */
    private val validateFormWithSalesCode = merge(
        isSalesCodeValid,
        isFacilityCodeValid,
        isSalesSwitchCheck,
        isAmountValid,
        isTenorValid,
        isSupplierValid,
        isSalesCodeMandatory
    )

    // Blocks touch input while a request is running
    private fun disableScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun enableScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Touch blocking and the progress bar are tied to the spinnerVisible LiveData. Touch input
     * returns only when it emits false.
     */
    private fun startLoading(binding: ApplyForKycTierBinding?, isOn: Boolean) {
        if (binding != null) {
            if (isOn) {
                disableScreen()
                binding.progressBar.visibility = View.VISIBLE
                binding.errorMessageTextView.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                enableScreen()
            }
        }
    }

    /**
     * Hides the progress bar but does not clear FLAG_NOT_TOUCHABLE; only startLoading(false) does
     * that.
     */
    private fun showErrorMessage(binding: ApplyForKycTierBinding?, message: String?) {
        if (binding != null) {
            binding.errorMessageTextView.visibility = View.VISIBLE
            binding.errorMessageTextView.text = message
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The light status bar flag exists only from API 23, so older devices keep the default status
     * bar.
     */
    private fun setSystemUIVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemUIVisibility()
        // The binding must exist before init runs, because init wires every listener through it.
        binding = ApplyForKycTierBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)
        // viewModelFactory is injected by Hilt during super.onCreate, so it is ready by this line.
        viewModel = ViewModelProvider(this, viewModelFactory).get(KycViewModel::class.java)

        binding?.apply {
            titleTextView.text = getString(R.string.capital_financing)
            backButton.setOnClickListener { finish() }
        }

        init(binding)

        // Observers are attached after init, so the form listeners already exist when the first
        // LiveData values arrive.
        viewModel?.apply {
            salesCodeEligibilityResult.observe(this@ApplyForKycTierActivity) { manageSalesCodeField(it) }
            spinnerVisible.observe(this@ApplyForKycTierActivity) { startLoading(binding, it) }
            errorEvent.observe(this@ApplyForKycTierActivity) { showErrorMessage(binding, it.errorMessage) }
            submissionResult.observe(this@ApplyForKycTierActivity) {
                // The dialog opens only for a response with data. Its continue button leads to
                // onContinueClick.
                if (it.`data` != null) {
                    DataVerificationBridaBexDialog.newInstance().show(
                        supportFragmentManager,
                        this::class.java.simpleName
                    )
                }
            }
        }
    }

    private fun init(binding: ApplyForKycTierBinding?) {
        // A null or unknown value matches no branch of the when below, which leaves the default
        // layout and the supplier-based validation rules.
        val rejectionType = intent.getStringExtra("REJECTION_TYPE")

        binding?.let {
            when (rejectionType) {
                "CA_REJECT" -> {
                    // CA_REJECT drops supplier selection and shows both the sales code and
                    // facility inputs, which this case requires.
                    it.supplierSelectionConstraintLayout.visibility = View.GONE
                    it.supplierTextView.visibility = View.GONE
                    it.salesCodeKycTiersInputField.visibility = View.VISIBLE
                    it.salesFacilityKycTiersInputField.visibility = View.VISIBLE
                }
                "UPGRADE" -> {
                    // UPGRADE also swaps the info block for the maximum-limit message. Otherwise
                    // it shows the same fields as CA_REJECT.
                    it.infoConstraintLayout.visibility = View.GONE
                    it.maximumLimitNonLoyalMessageTextView.visibility = View.VISIBLE
                    it.supplierSelectionConstraintLayout.visibility = View.GONE
                    it.supplierTextView.visibility = View.GONE
                    it.salesCodeKycTiersInputField.visibility = View.VISIBLE
                    it.salesFacilityKycTiersInputField.visibility = View.VISIBLE
                }
                "RENEW" -> {
                    // RENEW shows only the sales code field, labelled as optional. Its validation
                    // rule later ignores the sales inputs.
                    it.supplierSelectionConstraintLayout.visibility = View.GONE
                    it.supplierTextView.visibility = View.GONE
                    it.salesCodeKycTiersInputField.visibility = View.VISIBLE
                    setKycFieldProperties(
                        getString(R.string.sales_code_optional),
                        getString(R.string.enter_sales_code),
                        Properties("STRING", maxLength = FieldLength.SALES_CODE.maxLength)
                    )
                }
            }

            // Text that passes validateAmount has its currency formatting stripped and is parsed
            // as a Double. It is then checked against the inclusive range from MINIMUM_LOAN_AMOUNT
            // to MAXIMUM_LOAN_AMOUNT.
            binding.amountInputField.edittext?.addAfterTextChangedListener {
                if (it.validateAmount()) {
                    // Only in-range input updates requestedAmount, so an out-of-range edit keeps
                    // the last accepted amount stored while marking the amount invalid.
                    if (CurrencyFormatter.removeCurrencyFormat(it).toDouble() !in
                        Amount.MINIMUM_LOAN_AMOUNT.value..Amount.MAXIMUM_LOAN_AMOUNT.value
                    ) {
                        binding.amountInputField.setErrorText(getString(R.string.amount_error_message))
                        isAmountValid.value = false
                    } else {
                        requestedAmount = it
                        isAmountValid.value = it.isNotEmpty()
                        binding.amountInputField.clearErrorText()
                    }
                } else {
                    // This branch runs only when validateAmount returned false, so the flag is set
                    // to false and the error text is left unchanged.
                    isAmountValid.value = it.validateAmount()
                }
            }

            binding.tenorInputField.setListener(object : KycTierInputField.DropDownListener {
                override fun onDropDownClick() {
                    // The picked label is stored in a converted form by
                    // onItemSelectOfListPickerDialog under the "SELECT_DAY" case.
                    val selectDayList: List<String> = listOf("7 Hari", "14 Hari", "30 Hari")
                    val listPickerDialogData = ListPickerDialog.Factory.newInstance(
                        getString(R.string.select_tenor),
                        selectDayList.toTypedArray(),
                        arrayOf(),
                        "",
                        0
                    )
                    listPickerDialogData.show(supportFragmentManager, "SELECT_DAY")
                }
            })

            binding.chooseSupplierButton.setOnClickListener {
                trackBaseMixPanel(
                    "click_choose_supplier_button",
                    "pembiayaan_screen"
                )
                // The "KYC_TIER" argument is passed to the router. The result returns through
                // supplierSelectionIntentLauncher.
                supplierSelectionIntentLauncher.launch(
                    KycRouter.getSupplierSelectionIntent(
                        this,
                        "KYC_TIER"
                    )
                )
            }

            // An empty sales code marks the flag invalid in every case, and a non-empty one marks
            // it valid.
            binding.salesCodeKycTiersInputField.setOnAfterTextChangedListener {
                isSalesCodeValid.value = it.isNotEmpty()

                // The facility field follows the sales code in every case except CA_REJECT and
                // RENEW, including UPGRADE. Emptying the sales code hides and clears the facility
                // field and invalidates it.
                if (rejectionType != "CA_REJECT" && rejectionType != "RENEW") {
                    if (it.isNotEmpty()) {
                        binding.salesFacilityKycTiersInputField.visibility = View.VISIBLE
                    } else {
                        binding.salesFacilityKycTiersInputField.visibility = View.GONE
                        binding.salesFacilityKycTiersInputField.editText?.clear()
                        isFacilityCodeValid.value = false
                    }
                }
            }

            binding.salesFacilityKycTiersInputField.setListener(object :
                KycTierInputField.DropDownListener {
                override fun onDropDownClick() {
                    val facilityCodeList: List<String> = listOf(
                        "LOCATRL",
                        "LOCATRNL",
                        "LOCATRLBM"
                    )
                    val listPickerDialogData = ListPickerDialog.Factory.newInstance(
                        getString(R.string.facility_code),
                        facilityCodeList.toTypedArray(),
                        arrayOf(),
                        "",
                        0
                    )
                    listPickerDialogData.show(supportFragmentManager, "FACILITY_CODE")
                }
            })

            // Android also calls this listener when isChecked is set from code and the state
            // changes, as manageSalesCodeField does.
            binding.salesHelpInfoSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isSalesSwitchCheck.value = 1
                    animateView(binding)
                    binding.salesCodeKycTiersInputField.visibility = View.VISIBLE
                    binding.salesCodeKycTiersInputField.editText?.clear()
                    binding.salesFacilityKycTiersInputField.editText?.clear()
                    // The 200 ms delay lets the newly visible field lay out before the scroll call
                    // runs.
                    binding.scrollView.postDelayed(
                        { binding.scrollView.e(View.FOCUS_DOWN) },
                        200L
                    )
                } else {
                    // animateView is called before the visibility changes so the transition can
                    // capture the starting state. Turning the switch off clears both sales inputs
                    // through resetSupplierData.
                    animateView(binding)
                    isSalesSwitchCheck.value = 0
                    isFacilityCodeValid.value = false
                    binding.salesCodeKycTiersInputField.visibility = View.GONE
                    binding.salesFacilityKycTiersInputField.visibility = View.GONE
                    resetSupplierData()
                }
            }

            binding.maxLimitInfoButton.setOnClickListener {
                trackBaseMixPanel(
                    "click_more_info_max_limit",
                    "pembiayaan_screen"
                )
                BridaBexSeeMoreDialog.newInstance()
                    .show(supportFragmentManager, ApplyForKycTierBinding::class.java.simpleName)
            }

            binding.submitButton.setOnClickListener { submitData() }

            // Re-evaluates the submit button whenever any validation flag changes
            lifecycleScope.launchWhenStarted {
                // Cases are checked in order: the rejection types take priority, then the switch
                // flag, then the default supplier path.
                validateFormWithSalesCode.collect {
                    when {
                        // These two types need amount, tenor, sales code and facility code. A
                        // supplier is not required because its selection UI is hidden.
                        rejectionType == "CA_REJECT" || rejectionType == "UPGRADE" -> {
                            binding.submitButton.isEnabled =
                                isAmountValid.value && isTenorValid.value && isSalesCodeValid.value && isFacilityCodeValid.value
                        }
                        // RENEW needs only amount and tenor.
                        rejectionType == "RENEW" -> {
                            binding.submitButton.isEnabled =
                                isAmountValid.value && isTenorValid.value
                        }
                        // With the switch path on, a mandatory sales code requires all five
                        // inputs. An optional but typed code requires a facility code, and an
                        // empty code falls back to amount, tenor and supplier.
                        isSalesSwitchCheck.value == 1 -> {
                            if (isSalesCodeMandatory.value) {
                                binding.submitButton.isEnabled =
                                    isAmountValid.value && isTenorValid.value && isSupplierValid.value && isSalesCodeValid.value && isFacilityCodeValid.value
                            } else if (isSalesCodeValid.value) {
                                // Once a facility code is picked, the supplier flag is not part of
                                // the check.
                                if (isFacilityCodeValid.value) {
                                    binding.submitButton.isEnabled =
                                        isAmountValid.value && isTenorValid.value && isSalesCodeValid.value && isFacilityCodeValid.value
                                } else {
                                    // isFacilityCodeValid is false here, so a typed sales code
                                    // without a picked facility leaves the button disabled.
                                    binding.submitButton.isEnabled =
                                        isAmountValid.value && isTenorValid.value && isFacilityCodeValid.value
                                }
                            } else {
                                binding.submitButton.isEnabled =
                                    isAmountValid.value && isTenorValid.value && isSupplierValid.value
                            }
                        }
                        else -> {
                            // Without the switch path, a mandatory sales code still requires all
                            // five inputs, while an optional one needs only amount, tenor and
                            // supplier.
                            if (isSalesCodeMandatory.value) {
                                binding.submitButton.isEnabled =
                                    isAmountValid.value && isTenorValid.value && isSupplierValid.value && isSalesCodeValid.value && isFacilityCodeValid.value
                            } else {
                                binding.submitButton.isEnabled =
                                    isAmountValid.value && isTenorValid.value && isSupplierValid.value
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null response changes nothing. Either branch shows the divider, help text and switch.
     */
    private fun manageSalesCodeField(salesCodeDecisionResponseModel: SalesCodeDecisionResponseModel?) {
        salesCodeDecisionResponseModel?.let {
            // Only a supplier that is eligible and has a non-mandatory sales code gets the
            // optional mode. It sets the switch flag to 1 without checking the switch.
            if (it.data.supplierEligibleForSalesCode && !it.data.salesCodeMandatory) {
                isSalesCodeMandatory.value = false
                isSalesSwitchCheck.value = 1
                binding?.apply {
                    viewTwo.visibility = View.VISIBLE
                    salesHelpTextView.visibility = View.VISIBLE
                    salesHelpInfoSwitch.visibility = View.VISIBLE

                    setKycFieldProperties(
                        getString(R.string.sales_code_optional),
                        getString(R.string.enter_sales_code),
                        Properties("STRING", maxLength = FieldLength.SALES_CODE.maxLength)
                    )
                }
            } else {
                // Reached when the supplier is not eligible or the sales code is mandatory. The
                // flag is set to 0 first, and checking the switch below sets it back to 1 through
                // the switch listener if the switch was unchecked. Either way the mandatory branch
                // demands all five inputs.
                isSalesCodeMandatory.value = true
                isSalesSwitchCheck.value = 0

                findViewById<View>(R.id.viewTwo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.salesHelpTextView).visibility = View.VISIBLE
                findViewById<Switch>(R.id.salesHelpInfoSwitch).visibility = View.VISIBLE
                // Looks up the same views the binding holds. Setting isChecked runs the switch
                // listener, which also clears both sales inputs.
                this.findViewById<Switch>(R.id.salesHelpInfoSwitch).isChecked = true

                setKycFieldProperties(
                    getString(R.string.kode_sales),
                    getString(R.string.enter_sales_code),
                    Properties("STRING", maxLength = FieldLength.SALES_CODE.maxLength)
                )
            }
        }
    }

    /**
     * The transition only animates the two sales fields, over 600 ms. Callers must invoke it
     * before changing visibility.
     */
    private fun animateView(binding: ApplyForKycTierBinding) {
        val transition = AutoTransition().apply {
            duration = 600
            addTarget(binding.salesCodeKycTiersInputField)
            addTarget(binding.salesFacilityKycTiersInputField)
        }
        // beginDelayedTransition records the current layout under the root's parent and animates
        // the changes made before the next frame.
        TransitionManager.beginDelayedTransition(binding.root.parent as ViewGroup, transition)
    }

    /**
     * Only the facility flag is reset here. The sales code flag follows its field through the text
     * listener.
     */
    private fun resetSupplierData() {
        isFacilityCodeValid.value = false
        binding?.salesCodeKycTiersInputField?.editText?.clear()
        binding?.salesFacilityKycTiersInputField?.editText?.clear()
    }

    /**
     * The request is built from the fields' current values. The result arrives asynchronously
     * through the submissionResult observer.
     */
    private fun submitData() {
        trackBaseMixPanel(
            "click_next_loan_application",
            "pembiayaan_screen"
        )
        binding?.apply {
            scrollView.postDelayed({ scrollView.e(View.FOCUS_UP) }, 200L)

            // Pairs the stored statement-letter value, or an empty string, with the Base64 form of
            // the selected facility code.
            val relationship = DraftOriginationBridaBexRequest.Relationship(
                getPreferences().encodeFotoStatementLetter ?: "",
                selectedFacilityCode.toString().encodeToBase64()
            )
            val currentStatus = DraftOriginationBridaBexRequest.CurrentStatus("DRAFT")
            // The tenor has its whitespace removed. For example, a pick of "14 Hari" is stored as
            // "14 :d" and sent as "14:d".
            val field = DraftOriginationBridaBexRequest.Field(
                CurrencyFormatter.removeCurrencyFormat(requestedAmount).toDouble(),
                1,
                selectedTenor?.filterNot(Char::isWhitespace) ?: ""
            )
            // With a typed sales code, the picked facility code is sent. Without one, the fixed
            // value "LOCATRNL" is used.
            val draftOriginationBridaBexRequest = DraftOriginationBridaBexRequest(
                "NEW",
                if (salesCodeKycTiersInputField.fieldText.isNotEmpty()) selectedFacilityCode else "LOCATRNL",
                null,
                null,
                salesCodeKycTiersInputField.fieldText,
                field,
                relationship,
                currentStatus,
                true
            )

            // The uuid from this instance is also passed to the application form in
            // onContinueClick.
            viewModel?.submitDraftLoanLimit(uuid, draftOriginationBridaBexRequest)
        }
    }

    /**
     * Reconfigures only the sales code field. Callers pass the optional or required title
     * depending on the eligibility outcome or the RENEW case.
     */
    private fun setKycFieldProperties(
        title: String,
        hint: String,
        properties: Properties
    ) {
        binding?.apply {
            salesCodeKycTiersInputField?.let {
                it.fieldTitle = title
                it.setFieldHint(hint)
                it.setFieldProperties(properties)
            }
        }
    }

    /**
     * Routes each pick by the listPickerEnum string and dismisses the dialog in every case,
     * including unknown values.
     */
    override fun onItemSelectOfListPickerDialog(
        dialog: ListPickerDialog,
        item: String,
        reqCode: Int,
        itemPosition: Int,
        keyEntries: Array<out String>,
        itemName: String,
        dropDownPosition: Int,
        listPickerEnum: String?
    ) {
        when (listPickerEnum) {
            "SELECT_DAY" -> {
                binding?.apply {
                    tenorInputField?.let {
                        it.setFieldText(item)
                    }
                }
                isTenorValid.value = true
                // "30 Hari" becomes "30 :d" here. The field itself still shows the original label.
                selectedTenor = item.replace("Hari", ":d").trim()
            }
            "FACILITY_CODE" -> {
                binding?.apply {
                    salesFacilityKycTiersInputField?.let {
                        it.setFieldText(item)
                    }
                }
                // Stored as picked, and Base64-encoded only when the request is built.
                selectedFacilityCode = item
                isFacilityCodeValid.value = true
            }
            else -> {}
        }
        // Every pick dismisses the dialog, including ones that match no case.
        dialog.dismiss()
    }

    /**
     * Runs after the verification dialog's continue action. It passes the formatted amount text
     * and this instance's uuid to the form.
     */
    override fun onContinueClick() {
        trackBaseMixPanel(
            "click_start_button",
            "pembiayaan_screen"
        )
        startActivity(
            KycRouter.getApplicationFormIntent(
                this,
                requestedAmount,
                uuid
            )
        )
        // Finishing here keeps Back from returning to a form that has already been submitted.
        finish()
    }
}
