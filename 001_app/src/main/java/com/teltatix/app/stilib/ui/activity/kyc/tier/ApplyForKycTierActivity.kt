/*
 * Runs a financing application form in which the user enters an amount, picks a tenor day, a
 * supplier and, depending on the case, a sales code and a facility code. The layout is adapted
 * once in onCreate from the REJECTION_TYPE intent extra. Separate listener classes are built with
 * references to this activity and its binding, and the public form flags and fields here are what
 * they share. ViewModel observers switch the sales code between mandatory and optional, block
 * touches while loading, show errors, and open a verification dialog after a submit. Confirming
 * that dialog starts the submit screen with source and requestId, then closes this one.
 */
package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding.ActivityApplyForKycBinding
import app.common.bindSanitizedInput
import app.image.Navigator
import app.taldavik.AmountInputValidator
import app.taldavik.ApplyKycInitCoroutine
import app.taldavik.BridaBexSeeMoreListener
import app.taldavik.BaseKycTierActivity
import app.taldavik.ChooseSupplierClickListener
import app.taldavik.FacilityCodePickerListener
import app.taldavik.KycTierCloseListener
import app.taldavik.NextLoanClickListener
import app.taldavik.SalesCodeToggleListener
import app.taldavik.SalesFacilityValidator
import app.taldavik.SupplierResultCallback
import app.taldavik.TenorPickerListener
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.Properties
import com.teltatix.app.stilib.ui.dialog.kyc.DataVerificationBridaBexDialog
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import java.util.UUID

/**
 * KYC Awan Tempo Activity
 */
@AndroidEntryPoint
class ApplyForKycTierActivity :
    BaseKycTierActivity(),
    ListPickerDialog.ListPickerAdapter.ItemPickListener,
    DataVerificationBridaBexDialog.VerificationListener {
    /* ------------------------------------------------------------------ */
    /* ────────────────────────── UI & STATE ───────────────────────────── */
    /* ------------------------------------------------------------------ */

    var binding: ActivityApplyForKycBinding? = null
    val viewModel : KycViewModel by viewModels()

    var selectedDay: String? = null
    var dejaVuUserId: String? = null
    var source: String = ""
    var supplierId: String? = null
    /**
     * Generated once per activity instance and not saved, so a recreated activity sends a
     * different id to the submit screen.
     */
    val requestId: String = UUID.randomUUID().toString()
    var selectedFacilityCode: String? = null

    /**
     * All flags start false. onItemPicked sets daySelected and facilitySelected, clearInputs
     * resets facilitySelected, and the salesCodeDecision observer sets salesCodeMandatory.
     */
    val amountFilled = MutableStateFlow(false)
    val daySelected = MutableStateFlow(false)
    val termFilled = MutableStateFlow(false)
    val salesCodeFilled = MutableStateFlow(false)
    val facilitySelected = MutableStateFlow(false)
    val salesCodeMandatory = MutableStateFlow(false)
    /**
     * Holds 0 when the sales code is mandatory and 1 when it is optional, as set by the
     * salesCodeDecision observer.
     */
    val optionalState = MutableStateFlow(0)

    // Emits whenever any of the form states changes
    val combinedState = merge<Any>(
        salesCodeFilled,
        facilitySelected,
        optionalState,
        amountFilled,
        daySelected,
        termFilled,
        salesCodeMandatory,
    )

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the result API requires.
     */
    val supplierResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SupplierResultCallback(this)
    )

    companion object {
        // While loading, the window ignores all touches and any earlier error is hidden. The error
        // is not re-shown when loading ends. With a null binding nothing changes, not even the
        // window flag.
        fun updateLoadingState(
            activity: ApplyForKycTierActivity,
            binding: ActivityApplyForKycBinding?,
            loading: Boolean
        ) {
            binding?.apply {
                if (loading) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    progressBar.visibility = View.VISIBLE
                    errorMessageTextView.visibility = View.GONE
                } else {
                    progressBar.visibility = View.GONE
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        }

        // Only the two sales fields are animated, over 600 ms. Layout changes made to them before
        // the next frame are animated from the parent of root, which must be a ViewGroup or the
        // cast throws.
        fun animateContent(binding: ActivityApplyForKycBinding) {
            val transition = AutoTransition().apply {
                duration = 600L
                binding.apply {
                    addTarget(salesCodeInputField)
                    addTarget(salesFacilityInputField)
                }
            }

            TransitionManager.beginDelayedTransition(
                binding.root.parent as ViewGroup,
                transition
            )
        }
    }

    /* ------------------------------------------------------------------ */
    /* ─────────────────────────── ACTIVITY ────────────────────────────── */
    /* ------------------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light status bar flag exists only from API 23. The assignment replaces any other
        // system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The binding is inflated without a parent and then set as the content view. This must
        // happen before the findViewById call below, which searches that content.
        binding = ActivityApplyForKycBinding.inflate(layoutInflater, null, false).apply {
            setContentView(root)
            titleToolbarTextView.text = getString(R.string.capital_financing)
            backImageView.setOnClickListener(KycTierCloseListener(this@ApplyForKycTierActivity))
        }

        findViewById<TextView>(R.id.companyNameTextView).text =
            getString(R.string.teltatix_name)

        val tempBinding = binding
        // All three known types hide supplier selection. CA_REJECT and UPGRADE show both sales
        // fields, and UPGRADE also swaps the info layout for the non-loyal limit text. RENEW shows
        // only the sales code, titled as optional. Null or any other value keeps the layout
        // defaults.
        val rejectionType = intent.getStringExtra("REJECTION_TYPE")
        tempBinding?.apply {
            when (rejectionType) {
                "CA_REJECT" -> {
                    supplierSelectionLayout.visibility = View.GONE
                    supplierTextView.visibility = View.GONE
                    salesCodeInputField.visibility = View.VISIBLE
                    salesFacilityInputField.visibility = View.VISIBLE
                }
                "UPGRADE" -> {
                    infoConstraintLayout.visibility = View.GONE
                    maximumLimitNonLoyalTextView.visibility = View.VISIBLE
                    supplierSelectionLayout.visibility = View.GONE
                    supplierTextView.visibility = View.GONE
                    salesCodeInputField.visibility = View.VISIBLE
                    salesFacilityInputField.visibility = View.VISIBLE
                }
                "RENEW" -> {
                    supplierSelectionLayout.visibility = View.GONE
                    supplierTextView.visibility = View.GONE
                    salesCodeInputField.visibility = View.VISIBLE
                    setSalesCodeField(getString(R.string.sales_code_optional), Properties("STRING", null, null, 128))
                }
            }

            // getEdittext may return null, and then no amount validator is bound.
            val view = amountInputField.getEdittext()
            view?.let {
                it.bindSanitizedInput(AmountInputValidator(this, this@ApplyForKycTierActivity))
            }

            daysInputField.setListener(TenorPickerListener(this@ApplyForKycTierActivity))

            selectSupplierButton.setOnClickListener(ChooseSupplierClickListener(this@ApplyForKycTierActivity))

            // A missing REJECTION_TYPE reaches the validator as an empty string.
            salesCodeInputField.setOnAfterTextChangedListener(SalesFacilityValidator(this@ApplyForKycTierActivity, this, rejectionType.orEmpty()))
            salesFacilityInputField.setListener(FacilityCodePickerListener(this@ApplyForKycTierActivity))

            salesHelpInfoSwitch.setOnCheckedChangeListener(SalesCodeToggleListener(this, this@ApplyForKycTierActivity))

            seeMoreInfoTextView.setOnClickListener(
                BridaBexSeeMoreListener(
                    this,
                    this@ApplyForKycTierActivity
                )
            )


            nextButton.setOnClickListener(NextLoanClickListener(this@ApplyForKycTierActivity))

            // The init coroutine starts once the lifecycle reaches STARTED, is suspended while
            // stopped, and receives the binding through this@apply.
            lifecycleScope.launchWhenStarted {
                ApplyKycInitCoroutine.run(
                    this@ApplyForKycTierActivity,
                    rejectionType.orEmpty(),
                    this@apply
                )
            }
        }

        viewModel.salesCodeDecision.observe(this) {
            it?.let {
                // The code is mandatory when the supplier is not eligible or the response marks it
                // mandatory. For example, eligible=true with mandatory=false takes the optional
                // branch and sets optionalState to 1. Only the mandatory branch forces the help
                // switch on, and that may invoke its checked-change listener if the state changes.
                if (!it.data.supplierEligibleForSalesCode || it.data.salesCodeMandatory) {
                    salesCodeMandatory.value = true
                    optionalState.value = 0
                    findViewById<View>(R.id.viewTwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.salesHelpTextView).visibility = View.VISIBLE
                    findViewById<Switch>(R.id.salesHelpInfoSwitch).visibility = View.VISIBLE
                    findViewById<Switch>(R.id.salesHelpInfoSwitch).isChecked = true
                    setSalesCodeField(
                        getString(R.string.kode_sales),
                        Properties("STRING", null, null, 128)
                    )
                } else {
                    salesCodeMandatory.value = false
                    optionalState.value = 1
                    // This branch goes through the binding, so nothing is shown when it is null,
                    // and the switch keeps whatever checked state it had.
                    binding?.let { tempBind ->
                        with(tempBind) {
                            viewTwo.visibility = View.VISIBLE
                            salesHelpTextView.visibility = View.VISIBLE
                            salesHelpInfoSwitch.visibility = View.VISIBLE
                            setSalesCodeField(
                                getString(R.string.sales_code_optional),
                                Properties("STRING", null, null, 128)
                            )
                        }
                    }
                }
            }
        }

        // Forwards each loading value to updateLoadingState, which adds or clears the window's
        // touch-blocking flag.
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                updateLoadingState(this, binding, true)
            } else {
                updateLoadingState(this, binding, false)
            }
        }

        // The message is shown and the progress bar hidden directly. The window's touch-blocking
        // flag is left to the loading observer.
        viewModel.messages.observe(this) {
            val tempBind = binding
            val errorMessage = it.errorMessage()

            tempBind?.let { tb ->
                tb.errorMessageTextView.visibility = View.VISIBLE
                tb.errorMessageTextView.text = errorMessage
                tb.progressBar.visibility = View.GONE
            }
        }

        // Only results carrying data open the dialog, tagged with the ViewModel's class name. Each
        // such emission shows a new dialog.
        viewModel.submitResult.observe(this) { submitResult->
            if (submitResult.data != null) {
                DataVerificationBridaBexDialog().show(
                    supportFragmentManager,
                    viewModel::class.java.simpleName
                )
            }
        }
    }

    override fun onItemPicked(
        listPickerDialog: ListPickerDialog,
        value: String,
        position: Int,
        keyEntries: Array<String>,
        itemName: String,
        selectedIndex: Int,
        tag: String?
    ) {
        // The tag tells which picker sent the item. Other tags change nothing, but the dialog is
        // still dismissed.
        when (tag) {
            "SELECT_DAY" -> {
                // Day selected
                binding?.daysInputField?.setFieldText(value)
                daySelected.value = true
                // For example "30 Hari" becomes "30 :d".
                selectedDay = value.replace("Hari", ":d").trim()
            }
            "FACILITY_CODE" -> {
                // Sales code facility selected
                binding?.salesFacilityInputField?.setFieldText(value)
                selectedFacilityCode = value
                facilitySelected.value = true
            }
        }
        listPickerDialog.dismiss()
    }

    /**
     * Only facilitySelected is reset here. Both sales fields lose their text.
     */
    fun clearInputs() {
        facilitySelected.value = false
        binding?.let {
            it.salesCodeInputField.clearFieldText()
            it.salesFacilityInputField.clearFieldText()
        }
    }

    /**
     * The same string is used as both title and hint. Nothing happens while the binding is null.
     */
    fun setSalesCodeField(value: String, propertiesParam: Properties) {
        binding?.let {
            with(it) {
                salesCodeInputField.setFieldTitle(value)
                salesCodeInputField.setFieldHint(value)
                salesCodeInputField.setFieldProperties(propertiesParam)
            }
        }
    }

    /**
     * Handles verification confirmation from dialog
     */
    override fun onVerificationConfirmed() {
        // trackEvent is inherited from BaseKycTierActivity.
        trackEvent(
            "click_start_button",
            "pembiayaan_screen"
        )

        startActivity(
            Navigator.intents.submitKycTierIntent(
                this,
                source,
                requestId
            )
        )

        // Finishing after the launch means Back from the submit screen does not return to this
        // form.
        finish()
    }
}
