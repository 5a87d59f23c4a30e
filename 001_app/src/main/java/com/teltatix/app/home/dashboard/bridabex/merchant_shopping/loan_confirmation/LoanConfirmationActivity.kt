/*
 * Shows a confirmation screen for a merchant loan purchase before payment. onCreate reads amounts,
 * dates, supplier and bank details from the launching Intent and fills the views. It then shows
 * the cashback section with the bank details either as read-only text or as editable fields.
 * finalAmount and isBankFormVisible are the state that isPayButtonEnabled reads. That check is
 * re-run after a promo is applied in onActivityResult, after a cancel result arrives in
 * showCancelPromoResult, and on each edit of the bank fields. navigateToPririVik and showError
 * record the pay outcome through trackPayEvent.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.loan_confirmation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.bridabex.merchant_shopping.BiayaAdminInfoDialog
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.CancelPromoResponse
import dagger.hilt.android.AndroidEntryPoint
import e3.formatToRupiah
import app.format.parseDate
import ja.addTextChangeListeners
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import v9.AdminFeeClickListener
import vb.BackClickListener
import vb.BaseMvpActivity
import vb.CancelVoucherClickListener
import vb.ConfirmClickListener
import vb.LoanConfirmationPresenter
import vb.LoanConfirmationView
import vb.PromoClickListener
import vb.PromosLayoutClickListener
import vb.TermsCheckedListener
import vb.TermsClickListener
import x9.PromosClickListener

/**
 * Acts as the LoanConfirmationView for a LoanConfirmationPresenter created in onCreate, and as a
 * BiayaAdminInfoDialog.DismissListener whose callback does nothing.
 */
@AndroidEntryPoint
class LoanConfirmationActivity : BaseMvpActivity<LoanConfirmationPresenter>(), LoanConfirmationView, BiayaAdminInfoDialog.DismissListener {

    /**
     * Total the user will pay. It starts as the totalAmount extra and is replaced by each promo
     * apply or cancel result. A null value keeps the pay button disabled.
     */
    var finalAmount: Double? = null
    /**
     * Read from the launching Intent and passed unchanged to PririVikLoanTransactionActivity.
     */
    var trxNumber: String? = null
    /**
     * Also read from the launching Intent and forwarded only to PririVikLoanTransactionActivity.
     */
    var loanApplicationNumber: String? = null

    /**
     * True only when cashback is above zero and the bank name or account number extra is missing.
     * It is fixed in onCreate and decides both the pay rule and whether text watchers are
     * attached.
     */
    var isBankFormVisible: Boolean = false


    /**
     * Every event from this screen carries the single product tag "bridabex_journey" and the
     * stored user and merchant ids. No phone number is sent.
     */
    fun trackPayEvent(eventName: String, eventStatus: String) {
        // A new list is built on every call, so events never share or accumulate product tags.
        val productsList = ArrayList<String>()
        productsList.clear()
        productsList.add("bridabex_journey")
        val productsModel = EventTrackerModel(
            eventName,
            products = productsList,
            properties = EventTrackerModel.Properties(
                customerId = preferences.userId,
                customerPhone = null,
                merchantId = preferences.merchantId
            ),
            status = eventStatus
        )
        eventTracker.track(productsModel)
    }


    /**
     * The pay button needs the terms box checked and a final amount above zero. A null finalAmount
     * counts as 0.0, because the elvis binds tighter than the comparison. With the bank form, both
     * fields must also be non-empty and the bank name may not be blank.
     */
    fun isPayButtonEnabled(isBankForm: Boolean): Boolean {
        if (isBankForm) {
            // The account number only has to be non-empty, while the bank name must also contain a
            // non-space character. For example, a bank name of "  " with account "123" keeps the
            // button disabled.
            return findViewById<CheckBox>(R.id.checkbox_terms_and_condition).isChecked && findViewById<AppCompatEditText>(
                R.id.et_bank_name
            ).text.toString() != "" && findViewById<AppCompatEditText>(
                R.id.et_account_number
            ).text.toString() != "" && !findViewById<AppCompatEditText>(
                R.id.et_bank_name
            ).text.toString().isBlank() && finalAmount ?: 0.0 > 0.0
        } else {
            return findViewById<CheckBox>(R.id.checkbox_terms_and_condition).isChecked && finalAmount ?: 0.0 > 0.0
        }
    }

    /**
     * Records a successful pay click, then opens the loan transaction screen in receipt mode. This
     * activity is not finished, so going back from that screen returns here.
     */
    override fun navigateToPririVik() {
        trackPayEvent("Clicked Pay with BridaBex", "success")

        val privyIntent = Intent(this, PririVikLoanTransactionActivity::class.java)
        privyIntent.putExtra("trxNumber", trxNumber)
        privyIntent.putExtra("status", "receipt")
        privyIntent.putExtra("loanApplicationNumber", loanApplicationNumber)
        startActivity(privyIntent)

    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    /**
     * The state guard returns before both the dialog and the tracking call. An error reported
     * while the activity is not in a valid state is therefore neither shown nor tracked as a
     * failed payment.
     */
    override fun showError(message: String) {
        if (!isValidActivityState()) return
        showAlertDialog(title = "", message = message)
        trackPayEvent("Clicked Pay with BridaBex", "failed")

    }

    override fun showLoading() {
        showProgressDialog()
    }

    /**
     * Restores the no-promo look: arrow shown, cancel icon and discount row hidden. The amounts
     * are then replaced with the response values. If data is null, finalAmount becomes null and
     * the pay button is disabled.
     */
    override fun showCancelPromoResult(data: CancelPromoResponse) {
            findViewById<AppCompatTextView>(R.id.title_voucher_tv).text =getString(R.string.text_using_promo)
            findViewById<AppCompatImageView>(R.id.arrow_iv).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.cancel_voucher).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.discount_layout).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_loan_amount).text =
                data.data?.trxAmount.formatToRupiah()
            findViewById<AppCompatTextView>(R.id.tv_admin_fee).text =
                data.data?.adminFee.formatToRupiah()
            findViewById<AppCompatTextView>(R.id.tv_total_fee).text =
                data.data?.finalAmount.formatToRupiah()
            finalAmount = data.data?.finalAmount
            findViewById<AppCompatButton>(R.id.button_loan_confirmation).isEnabled =
                isPayButtonEnabled(isBankFormVisible)
            // Replaces the PromoClickListener set when a promo was applied, so the promo row
            // behaves as in the no-promo state again.
            findViewById<ConstraintLayout>(R.id.promos_layout).setOnClickListener(
                PromosLayoutClickListener(0, this)
            )
    }
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The four values are shown exactly as received and none is recomputed here. For
            // example, a result carrying only finalAmount 50000.0 shows a loan amount and admin
            // fee of 0.0 and a total of 50000.0.
            val trxAmount = data?.getDoubleExtra("trxAmount", 0.0)
            val discountAmount = data?.getDoubleExtra("discountAmount", 0.0)
            val adminFee = data?.getDoubleExtra("adminFee", 0.0)
            val finalAmount = data?.getDoubleExtra("finalAmount", 0.0)
            // Switches to the promo-applied look, the reverse of showCancelPromoResult: discount
            // row and cancel icon shown, arrow hidden.
            findViewById<ConstraintLayout>(R.id.discount_layout).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.cancel_voucher).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.arrow_iv).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.title_voucher_tv).text =
                String.format(getString(R.string.text_promo_applying,discountAmount.formatToRupiah()))
            findViewById<AppCompatTextView>(R.id.tv_loan_amount).text =
                trxAmount.formatToRupiah()
            findViewById<AppCompatTextView>(R.id.tv_admin_fee).text =
                adminFee.formatToRupiah()
            findViewById<AppCompatTextView>(R.id.tv_total_fee).text =
                finalAmount.formatToRupiah()
            findViewById<AppCompatTextView>(R.id.discount_amount_tv).text =
                "-".plus(discountAmount.formatToRupiah())
            // The local finalAmount shadows the field, so the explicit this is what updates the
            // state used by isPayButtonEnabled.
            this.finalAmount = finalAmount
            findViewById<AppCompatButton>(R.id.button_loan_confirmation).isEnabled =
                isPayButtonEnabled(isBankFormVisible)
            findViewById<ConstraintLayout>(R.id.promos_layout).setOnClickListener(
                PromoClickListener()
            )

        }

    }

    override fun onBackPressed() {
        // The tracking call runs after the superclass handling of the back press.
        super.onBackPressed()
        eventTracker.trackClick("click_backFromCashbackPage")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is created before the layout is inflated and is used later in this method
        // when there is no cashback.
        presenter = LoanConfirmationPresenter(apiService, this)
        setContentView(R.layout.activity_loan_confirmation)

        // Get Extra Data
        trxNumber = intent.getStringExtra("trxNumber")
        val trxDate = intent?.getStringExtra("trxDate")
        val dueDate = intent?.getStringExtra("dueDate")
        val trxDateAsDate = trxDate?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val dueDateAsDate = dueDate?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        // Both dates are shown as day-month-year with two-digit day and month.
        val tempoDateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val trxAmount = intent?.getDoubleExtra("trxAmount", 0.0)
        val adminFee = intent?.getDoubleExtra("adminFee", 0.0)
        val totalAmount = intent?.getDoubleExtra("totalAmount", 0.0)
        // supplierId holds the trxNumber extra. It is the value passed to cancelVoucher and
        // CancelVoucherClickListener.
        val supplierId = intent?.getStringExtra("trxNumber")
        val supplierCode = intent?.getStringExtra("supplierId")
        val supplierName = intent.getStringExtra("supplierName")
        val loanDocumentLink = intent.getStringExtra("loanDocumentUrl")
        loanApplicationNumber = intent.getStringExtra("loanApplicationNumber")

        findViewById<AppCompatTextView>(R.id.tv_scheduled_date).text =
            tempoDateFormat.format(trxDateAsDate)
        findViewById<AppCompatTextView>(R.id.tv_due_date).text =
            tempoDateFormat.format(dueDateAsDate)
        findViewById<AppCompatTextView>(R.id.tv_loan_amount).text =
            trxAmount.formatToRupiah()
        findViewById<AppCompatTextView>(R.id.tv_admin_fee).text =
            adminFee.formatToRupiah()
        findViewById<AppCompatTextView>(R.id.tv_total_fee).text =
            totalAmount.formatToRupiah()
        findViewById<AppCompatTextView>(R.id.tv_name_of_the_shop).text = supplierName
        // A missing extra reads as 0.0, which takes the no-cashback branch below.
        val cashbackAmount = intent.getDoubleExtra("cashbackAmount", 0.0)
        val bankName = intent.getStringExtra("bankName")
        val noAccount = intent.getStringExtra("accountNumber")
        findViewById<AppCompatImageView>(R.id.cancel_voucher).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.arrow_iv).visibility = View.VISIBLE
        // The initial total comes from the totalAmount extra, or 0.0 when that extra is absent. At
        // 0.0 the pay rule fails until a promo result supplies a positive amount.
        finalAmount = totalAmount
        if (cashbackAmount > 0) {
            // If either bank value is missing, both editable fields are shown. For example, a bank
            // name present with an empty account number still gives the editable form, and the
            // user must re-enter both values.
            if (bankName.isNullOrEmpty() || noAccount.isNullOrEmpty()) {
                findViewById<AppCompatEditText>(R.id.et_account_number).visibility = View.VISIBLE
                findViewById<AppCompatEditText>(R.id.et_bank_name).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.bank_name_tv).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.back_name_tv_title).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.account_number_tv).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.account_number_tv_title).visibility = View.GONE
                isBankFormVisible = true

            } else {
                findViewById<AppCompatTextView>(R.id.bank_name_tv).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.back_name_tv_title).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.account_number_tv).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.account_number_tv_title).visibility =
                    View.VISIBLE
                findViewById<AppCompatEditText>(R.id.et_account_number).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.et_bank_name).visibility = View.GONE
                isBankFormVisible = false
            }

            findViewById<AppCompatTextView>(R.id.tv_cashback_title).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cashback_fee_title).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cashback_amount).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cashback_message_title).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cashback_message_second_title).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_cashback_amount).text =
                cashbackAmount.formatToRupiah()
        } else {
            findViewById<AppCompatTextView>(R.id.tv_cashback_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_cashback_fee_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_cashback_amount).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_cashback_message_title).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.et_account_number).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.et_bank_name).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_cashback_message_second_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.bank_name_tv).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.back_name_tv_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.account_number_tv).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.account_number_tv_title).visibility = View.GONE
            isBankFormVisible = false
            // Without cashback, the presenter is asked to cancel the voucher at once. An empty
            // string is sent when the extra is absent.
            presenter?.cancelVoucher(supplierId?:"")
        }

        // The read-only texts are filled whenever a value exists, even if those views were hidden
        // above.
        if (bankName.isNullOrEmpty().not()) {
            findViewById<AppCompatTextView>(R.id.bank_name_tv).text = bankName
        }
        if (noAccount.isNullOrEmpty().not()) {
            findViewById<AppCompatTextView>(R.id.account_number_tv).text =
                noAccount
        }


        // Set Click Listener
        findViewById<AppCompatImageView>(R.id.iv_go_back).setOnClickListener(
            BackClickListener(0, this)
        )
        findViewById<AppCompatButton>(R.id.button_loan_confirmation).setOnClickListener(
            ConfirmClickListener(this, supplierName)
        )
        findViewById<CheckBox>(R.id.checkbox_terms_and_condition).setOnCheckedChangeListener(
            TermsCheckedListener(this)
        )

        // The terms text gets a click action only when a loanDocumentUrl extra was passed.
        if(loanDocumentLink!=null){
            findViewById<AppCompatTextView>(R.id.tv_terms_and_conditions).setOnClickListener(
                TermsClickListener(this, loanDocumentLink)
            )
        }
        findViewById<AppCompatImageView>(R.id.cancel_voucher).setOnClickListener(
            CancelVoucherClickListener(this, supplierId)
        )
        // The discount row starts hidden, whatever branch ran above. It is shown only by
        // onActivityResult.
        findViewById<ConstraintLayout>(R.id.discount_layout).visibility = View.GONE



        // Watchers are attached only in form mode, because isBankFormVisible never changes after
        // onCreate. Each edit of either field recomputes whether the pay button is enabled.
        if (isBankFormVisible) {
            findViewById<AppCompatEditText>(R.id.et_bank_name).addTextChangeListeners(false) {
                findViewById<AppCompatButton>(R.id.button_loan_confirmation).isEnabled =
                    isPayButtonEnabled(isBankFormVisible)
            }
            findViewById<AppCompatEditText>(R.id.et_account_number).addTextChangeListeners(false) {
                findViewById<AppCompatButton>(R.id.button_loan_confirmation).isEnabled =
                    isPayButtonEnabled(isBankFormVisible)
            }

        }
        findViewById<AppCompatTextView>(R.id.tv_admin_fee_title).setOnClickListener(
            AdminFeeClickListener(2, this)
        )

        // Records a page view each time the screen is created, including re-creation.
        eventTracker.trackEvent("Viewed_LoanConfirmation", "Loan Confirmation Page")
    }

    /**
     * Dismissing the admin fee info dialog requires no change on this screen.
     */
    override fun onDismissed() {
    }

    /**
     * Showing the section also attaches its click listener. Hiding it changes only visibility and
     * leaves any earlier listener attached.
     */
    override fun showPromosSection(show: Boolean) {
        if (show) {
            findViewById<ConstraintLayout>(R.id.promos_layout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.promos_layout).setOnClickListener(
                PromosClickListener(2, this)
            )
        } else {
            findViewById<ConstraintLayout>(R.id.promos_layout).visibility = View.GONE
        }
    }


    companion object {
        const val defaultCode = 0
    }

}
