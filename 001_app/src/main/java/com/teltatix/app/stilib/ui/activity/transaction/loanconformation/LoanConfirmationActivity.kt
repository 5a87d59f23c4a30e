/*
 * Shows a loan confirmation screen: amounts, dates, supplier, cashback and bank details are read
 * from the launching intent's extras and displayed, and the confirm button is enabled only when
 * isFormValid passes. When cashback is above zero, the screen shows either editable bank fields or
 * the stored bank details; otherwise the cashback views are hidden and the presenter is asked
 * whether a promo can be used. A promo chosen in AvailablePromoActivity comes back through
 * onActivityResult and replaces the amounts, and cancelling it comes back through
 * showCancelPromoResult. Those paths share finalAmount and isBankInputVisible, which isFormValid
 * reads. The presenter is created first in onCreate, so every later presenter call finds it set.
 */
package com.teltatix.app.stilib.ui.activity.transaction.loanconformation

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.referral.ui.ConfirmClickListener

import app.common.FilteringTextWatcher

import app.format.formatPlusRp
import app.format.parseDate

import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Locale


import com.teltatix.app.stilib.ui.activity.transaction.availablepromo.AvailablePromoActivity
import com.teltatix.app.stilib.ui.activity.web.WebActivity
import promo.CancelPromoClickListener
import promo.LoanConfirmationBaseActivity
import promo.PromoPresenter
import promo.PromoView


/** Views the synthetic import gave. */
private val LoanConfirmationActivity.account_number_tv: TextView get() = findViewById(R.id.account_number_tv)
/**
 * Each property calls findViewById on every read and caches nothing, so these views can be used
 * only after setContentView has run in onCreate.
 */
private val LoanConfirmationActivity.account_number_tv_title: TextView get() = findViewById(R.id.account_number_tv_title)
private val LoanConfirmationActivity.arrow_iv: ImageView get() = findViewById(R.id.arrow_iv)
private val LoanConfirmationActivity.back_name_tv_title: TextView get() = findViewById(R.id.back_name_tv_title)
private val LoanConfirmationActivity.bank_name_tv: TextView get() = findViewById(R.id.bank_name_tv)
private val LoanConfirmationActivity.button_loan_confirmation: AppCompatButton get() = findViewById(R.id.button_loan_confirmation)
private val LoanConfirmationActivity.cancel_voucher: ImageView get() = findViewById(R.id.cancel_voucher)
private val LoanConfirmationActivity.checkbox_terms_and_condition: CheckBox get() = findViewById(R.id.checkbox_terms_and_condition)
private val LoanConfirmationActivity.discount_amount_tv: TextView get() = findViewById(R.id.discount_amount_tv)
private val LoanConfirmationActivity.discount_layout: ConstraintLayout get() = findViewById(R.id.discount_layout)
private val LoanConfirmationActivity.et_account_number: EditText get() = findViewById(R.id.et_account_number)
private val LoanConfirmationActivity.et_bank_name: EditText get() = findViewById(R.id.et_bank_name)
private val LoanConfirmationActivity.iv_go_back: ImageView get() = findViewById(R.id.iv_go_back)
private val LoanConfirmationActivity.promos_layout: ConstraintLayout get() = findViewById(R.id.promos_layout)
private val LoanConfirmationActivity.title_voucher_tv: TextView get() = findViewById(R.id.title_voucher_tv)
private val LoanConfirmationActivity.tv_admin_fee: TextView get() = findViewById(R.id.tv_admin_fee)
private val LoanConfirmationActivity.tv_admin_fee_title: TextView get() = findViewById(R.id.tv_admin_fee_title)
private val LoanConfirmationActivity.tv_cashback_amount: TextView get() = findViewById(R.id.tv_cashback_amount)
private val LoanConfirmationActivity.tv_cashback_fee_title: TextView get() = findViewById(R.id.tv_cashback_fee_title)
private val LoanConfirmationActivity.tv_cashback_message_second_title: TextView get() = findViewById(R.id.tv_cashback_message_second_title)
private val LoanConfirmationActivity.tv_cashback_message_title: TextView get() = findViewById(R.id.tv_cashback_message_title)
private val LoanConfirmationActivity.tv_cashback_title: TextView get() = findViewById(R.id.tv_cashback_title)
private val LoanConfirmationActivity.tv_due_date: TextView get() = findViewById(R.id.tv_due_date)
private val LoanConfirmationActivity.tv_loan_amount: TextView get() = findViewById(R.id.tv_loan_amount)
private val LoanConfirmationActivity.tv_name_of_the_shop: TextView get() = findViewById(R.id.tv_name_of_the_shop)
private val LoanConfirmationActivity.tv_scheduled_date: TextView get() = findViewById(R.id.tv_scheduled_date)
private val LoanConfirmationActivity.tv_terms_and_conditions: TextView get() = findViewById(R.id.tv_terms_and_conditions)
private val LoanConfirmationActivity.tv_total_fee: TextView get() = findViewById(R.id.tv_total_fee)

/**
 * Hilt injects this activity; it acts as the PromoView for PromoPresenter and as the listener for
 * the admin fee dialog.
 */
@AndroidEntryPoint
class LoanConfirmationActivity : LoanConfirmationBaseActivity<PromoPresenter>(), PromoView, BiayaAdminInfoDialog.Listener {
    // The amount to be paid after any promo. It is set from totalAmount in onCreate, from the
    // promo result and from the cancel result, and isFormValid counts null as 0.0.
    private var finalAmount: Double? = null
    // Filled from the "trxNumber" extra in onCreate and passed on to the receipt screen in
    // showSuccess.
    @JvmField var trxNumber: String? = null
    private var loanApplicationNumber: String? = null
    // True only when cashback is above zero and the stored bank name or account number is missing.
    // It picks the branch in isFormValid and decides whether text watchers are attached.
    @JvmField var isBankInputVisible = false

    /**
     * Called when user eligibility is checked and updated
     * @param eligible is true if user is eligible otherwise false
     */
    override fun setEligible(eligible: Boolean) {
        // When eligible, tapping the promo row opens AvailablePromoActivity with all of this
        // screen's launch extras, and its result returns to onActivityResult.
        if (eligible) {
            promos_layout.visibility = View.VISIBLE
            promos_layout.setOnClickListener { startActivityForResult(Intent(this, AvailablePromoActivity::class.java).putExtras(intent.extras!!), USE_VOUCHER_REQUEST_CODE) }
        } else {
            promos_layout.visibility = View.GONE
        }
    }

    // Records the payment as a success, then opens the loan transaction screen in "receipt" status
    // with the transaction and loan application numbers.
    override fun showSuccess() {
        trackPayEvent("Clicked Pay with BridaBex", "success")
        val intent = Intent(this, PririVikLoanTransactionActivity::class.java)
        intent.putExtra("trxNumber", trxNumber)
        intent.putExtra("status", "receipt")
        intent.putExtra("loanApplicationNumber", loanApplicationNumber)
        startActivity(intent)
    }

    /**
     * Show cancel promo detail
     * @param data is object of CancelPromoResponse
     */
    override fun showCancelPromoResult(data: CancelPromoResponse) {
        // Puts the promo row back in its "no promo applied" state and shows the amounts the cancel
        // response returned.
        title_voucher_tv.text = getString(R.string.text_using_promo)
        arrow_iv.visibility = View.VISIBLE
        cancel_voucher.visibility = View.GONE
        discount_layout.visibility = View.GONE
        tv_loan_amount.text = data.data?.trxAmount.formatPlusRp()
        tv_admin_fee.text = data.data?.adminFee.formatPlusRp()
        tv_total_fee.text = data.data?.finalAmount.formatPlusRp()

        finalAmount = data.data?.finalAmount
        // finalAmount has just changed, so the button state is recomputed. A response with no
        // finalAmount leaves it null, which disables the button.
        button_loan_confirmation.isEnabled = isFormValid(isBankInputVisible)

        // Re-arms the promo row, whose click is cleared in onActivityResult while a promo is
        // applied.
        promos_layout.setOnClickListener { startActivityForResult(Intent(this, AvailablePromoActivity::class.java).putExtras(intent.extras!!), USE_VOUCHER_REQUEST_CODE) }
    }

    /**
     * Track loan payments
     * @param eventName is a name of the event
     * @param result is the outcome of the payment
     */
    fun trackPayEvent(eventName: String, result: String) {
        // The event always carries the single journey tag "bridabex_journey", plus the merchant id
        // and GA id read from preferences.
        var journey: MutableList<String> = mutableListOf()
        journey.clear()
        journey.add("bridabex_journey")
        val properties = EventTrackerModel.Properties(merchantId = preferences.getLoginMerchantId(), gaId = preferences.getGaId())
        val model = EventTrackerModel(eventName = eventName, journey = journey, properties = properties, result = result)
        eventTracker.trackEvent(model)
    }

    companion object {
        /**
         * Compared as a Double: cashback must be strictly above 0.0 for the cashback and bank
         * views to show.
         */
        const val DEFAULT_CASHBACK_ZERO = 0
        /**
         * onActivityResult does not check the request code; any RESULT_OK result is handled as an
         * applied promo.
         */
        const val USE_VOUCHER_REQUEST_CODE = 1
    }

    /**
     * @param isFormVisible whether the bank account input fields are shown
     * @return true if the loan confirmation button may be enabled
     */
    fun isFormValid(isFormVisible: Boolean): Boolean {
        // The button may be enabled only with terms accepted and finalAmount above zero, with null
        // counted as 0.0. When the bank inputs are shown, both fields must also be non-empty and
        // the bank name must not be blank.
        return when {
            // Example: terms checked, bank name "  ", account "123", finalAmount 50000.0 gives
            // false, because the bank name is blank.
            isFormVisible -> {
                checkbox_terms_and_condition.isChecked && et_bank_name.text.toString() != ""
                        && et_account_number.text.toString() != "" && !et_bank_name.text.toString().isBlank() && (finalAmount
                    ?: 0.0) > 0.0
            }
            else -> {
                checkbox_terms_and_condition.isChecked && (finalAmount ?: 0.0) > 0.0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK updates the screen. Missing extras read as 0.0, and a null data intent
        // leaves all four values null.
        if (resultCode == Activity.RESULT_OK) {
            discount_layout.visibility = View.VISIBLE
            cancel_voucher.visibility = View.VISIBLE
            arrow_iv.visibility = View.GONE
            val trxAmount = data?.getDoubleExtra("trxAmount", 0.0)
            val discountAmount = data?.getDoubleExtra("discountAmount", 0.0)
            val adminFee = data?.getDoubleExtra("adminFee", 0.0)
            val finalAmount = data?.getDoubleExtra("finalAmount", 0.0)
            // The promo title embeds the formatted discount amount.
            title_voucher_tv.text = String.format(getString(R.string.text_promo_applying, discountAmount.formatPlusRp()))
            tv_loan_amount.text = trxAmount.formatPlusRp()
            tv_admin_fee.text = adminFee.formatPlusRp()
            tv_total_fee.text = finalAmount.formatPlusRp()
            // A '-' character is put before the formatted discount, so the discount appears as a
            // deduction.
            discount_amount_tv.text = '-' + discountAmount.formatPlusRp()

            // Stores the discounted total so isFormValid sees it. For example, a finalAmount of
            // 0.0 keeps the button disabled.
            this.finalAmount = finalAmount
            button_loan_confirmation.isEnabled = isFormValid(isBankInputVisible)

            // The empty listener makes taps on the promo row do nothing while a promo is applied;
            // showCancelPromoResult restores it.
            promos_layout.setOnClickListener {  }
        }
    }

    // Tracking runs after super.onBackPressed. The iv_go_back click also reaches this method.
    override fun onBackPressed() {
        super.onBackPressed()
        trackEvent("click_backFromCashbackPage", "")
    }



    // The presenter is assigned before anything else, because checkEligible and the base class's
    // promo flow call it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PromoPresenter(apiService, this)
        setContentView(R.layout.activity_loan_confirmation)
        trxNumber = intent.getStringExtra("trxNumber")

        // Get data from intent
        val scheduledDateStr = intent?.getStringExtra("trxDate")
        val dueDateStr = intent?.getStringExtra("dueDate")
        val scheduledDate = scheduledDateStr?.parseDate()
        val dueDate = dueDateStr?.parseDate()
        // Dates are shown as day-month-year. A missing trxDate or dueDate extra, or one that
        // parseDate turns into null, shows "N/A".
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val trxAmount = intent?.getDoubleExtra("trxAmount", 0.0)
        val adminFee = intent?.getDoubleExtra("adminFee", 0.0)
        val totalAmount = intent?.getDoubleExtra("totalAmount", 0.0)
        // This local has the same value as the field and shadows it; checkEligible and the
        // cancel_voucher listener capture the local.
        val trxNumber = intent?.getStringExtra("trxNumber")
        val supplierId = intent?.getStringExtra("supplierId")
        val supplierName = intent.getStringExtra("supplierName")
        val loanDocumentUrl = intent.getStringExtra("loanDocumentUrl")
        loanApplicationNumber = intent.getStringExtra("loanApplicationNumber")

        // Display date, amount, and supplier name
        tv_scheduled_date.text = scheduledDate?.let { simpleDateFormat.format(it) } ?: "N/A"
        tv_due_date.text = dueDate?.let { simpleDateFormat.format(it) } ?: "N/A"
        tv_loan_amount.text = trxAmount.formatPlusRp()
        tv_admin_fee.text = adminFee.formatPlusRp()
        tv_total_fee.text = totalAmount.formatPlusRp()
        tv_name_of_the_shop.text = supplierName

        // Display cashback fee and details
        val cashbackAmount = intent.getDoubleExtra("cashbackAmount", DEFAULT_CASHBACK_ZERO.toDouble())
        val bankName = intent.getStringExtra("bankName")
        val accountNumber = intent.getStringExtra("accountNumber")
        cancel_voucher.visibility = View.GONE
        arrow_iv.visibility = View.VISIBLE
        // The button starts from the intent's totalAmount. A missing extra gives 0.0, so the
        // button cannot be enabled until a promo result supplies a positive amount.
        finalAmount = totalAmount
        if (cashbackAmount > DEFAULT_CASHBACK_ZERO.toDouble()) {
            // If either the bank name or the account number is missing, the user must type both,
            // so the editable fields replace the read-only ones.
            if (bankName.isNullOrEmpty() || accountNumber.isNullOrEmpty()) {
                et_account_number.visibility = View.VISIBLE
                et_bank_name.visibility = View.VISIBLE
                bank_name_tv.visibility = View.GONE
                back_name_tv_title.visibility = View.GONE
                account_number_tv.visibility = View.GONE
                account_number_tv_title.visibility = View.GONE
                isBankInputVisible = true
            } else {
                bank_name_tv.visibility = View.VISIBLE
                back_name_tv_title.visibility = View.VISIBLE
                account_number_tv.visibility = View.VISIBLE
                account_number_tv_title.visibility = View.VISIBLE
                et_account_number.visibility = View.GONE
                et_bank_name.visibility = View.GONE
                isBankInputVisible = false
            }

            tv_cashback_title.visibility = View.VISIBLE
            tv_cashback_fee_title.visibility = View.VISIBLE
            tv_cashback_amount.visibility = View.VISIBLE
            tv_cashback_message_title.visibility = View.VISIBLE
            tv_cashback_message_second_title.visibility = View.VISIBLE

            tv_cashback_amount.text = cashbackAmount.formatPlusRp()
        } else {
            tv_cashback_title.visibility = View.GONE
            tv_cashback_fee_title.visibility = View.GONE
            tv_cashback_amount.visibility = View.GONE
            tv_cashback_message_title.visibility = View.GONE

            et_account_number.visibility = View.GONE
            et_bank_name.visibility = View.GONE
            tv_cashback_message_second_title.visibility = View.GONE
            bank_name_tv.visibility = View.GONE
            back_name_tv_title.visibility = View.GONE
            account_number_tv.visibility = View.GONE
            account_number_tv_title.visibility = View.GONE
            isBankInputVisible = false

            // Get Promo or Discount from API
            presenter?.checkEligible(trxNumber ?: "")
        }
        // Text is set whenever a value exists, even if the read-only views stay hidden.
        if (!bankName.isNullOrEmpty()){
            bank_name_tv.text = bankName
        }

        if (!accountNumber.isNullOrEmpty()){
            account_number_tv.text = accountNumber
        }


        iv_go_back.setOnClickListener { onBackPressed() }

        button_loan_confirmation.setOnClickListener {
            // The tap is tracked with the supplier name (or "" if absent) before being handed to
            // ConfirmClickListener.
            trackEvent("click_bayarHutang", supplierName ?: "")
            ConfirmClickListener(1, this, supplierName).onClick(it)
        }

        checkbox_terms_and_condition.setOnCheckedChangeListener { _, isChecked ->
            trackEvent("click_confirmationHutang-TermsConditions", if (isChecked) "on" else "off")
            // Every toggle of the terms checkbox recomputes the button state with the current
            // finalAmount and bank input mode.
            button_loan_confirmation.isEnabled = isFormValid(isBankInputVisible)
        }

        // Display terms and conditions
        if (loanDocumentUrl != null) {
            tv_terms_and_conditions.setOnClickListener {
                startActivity(
                    Intent(this, WebActivity::class.java)
                        .putExtra("webUrl", loanDocumentUrl)
                        .putExtra("pageTitle", "Term and Conditions")
                )
            }
        }

        cancel_voucher.setOnClickListener {
            // Cancelling is possible only with a transaction number; the presenter's reply arrives
            // in showCancelPromoResult, which hides discount_layout again.
            if (trxNumber != null) {
                CancelPromoClickListener(trxNumber, this).onClick(it)
                discount_layout.visibility = View.VISIBLE
            }
        }

        // The discount row stays hidden until a promo result arrives in onActivityResult.
        discount_layout.visibility = View.GONE
        // Watchers are attached only in bank input mode. isBankInputVisible is not changed after
        // this point, so the condition keeps matching the visible fields.
        if (isBankInputVisible) {
            et_bank_name.addTextChangedListener(FilteringTextWatcher({
                button_loan_confirmation.isEnabled = isFormValid(isBankInputVisible)

            }, false))
            et_account_number.addTextChangedListener(FilteringTextWatcher({
                button_loan_confirmation.isEnabled = isFormValid(isBankInputVisible)

            }, false))
        }
        // Tapping the admin fee title opens the info dialog; its positive click comes back to
        // onPositiveClicked.
        tv_admin_fee_title.setOnClickListener {
            BiayaAdminInfoDialog().show(
                supportFragmentManager,
                BiayaAdminInfoDialog::class.java.simpleName
            )
        }
        trackEvent("Viewed_LoanConfirmation", "Loan Confirmation Page")

    }

    override fun hideProgress() {
        dismissProgressDialog()
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun showError(message: String) {
        // Returns early if isScreenActive reports the screen is not active, so no dialog is shown
        // and the failure is not tracked.
        if (!isScreenActive()){
            return
        }

        showAlertDialog(
            title = "",
            message = message
        )
        // A failure is recorded under the same event name as a success, with result "failed".
        trackPayEvent("Clicked Pay with BridaBex", "failed")
    }

    // The admin fee dialog's positive button takes no action on this screen.
    override fun onPositiveClicked() {
    }

}
