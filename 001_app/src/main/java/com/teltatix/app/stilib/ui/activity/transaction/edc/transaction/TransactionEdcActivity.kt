/*
 * Drives a payment screen that loads a pending transaction by the handShakeId extra, shows its
 * supplier and amount, lists tenor choices, and opens LoanEdcConfirmationActivity with the
 * collected values. Control runs from onCreate (layout, buttons, adapter, view event) to onResume,
 * which fetches the transaction. Its callback lands in onHandShakeTransactionLoaded, which
 * requests the submission config whose result fills the adapter. A tenor pick from the adapter
 * stores tenorValue and billingCycleRequested and enables the next button.
 * onLastLoanTransactionLoaded forwards the loan recap fields plus those stored values as intent
 * extras.
 */
package com.teltatix.app.stilib.ui.activity.transaction.edc.transaction

import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.HandShakeTransactionResponse
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.format.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.edc.hilt.EdcDialogCloseListener
import edc.HandShakeTransactionCallback
import app.edc.hilt.InjectableTransactionEdcActivity
import app.edc.hilt.EdcTransactionPresenter
import edc.SubmissionConfigCallback
import edc.TransactionEdcView
import app.network.callback.HandShakeTransactionErrorHandler
import app.network.callback.HandShakeTransactionSuccessHandler
import app.profile.SupplierClickListener
import app.referral.ui.DialogActionClickListener
import loan.receipt.TenorAdapter
import java.util.ArrayList


/** Views the synthetic import gave. */
private val TransactionEdcActivity.button_cancel_transaction: AppCompatButton get() = findViewById(R.id.button_cancel_transaction)
private val TransactionEdcActivity.button_next_payment: AppCompatButton get() = findViewById(R.id.button_next_payment)
private val TransactionEdcActivity.sales_help_cb: CheckBox get() = findViewById(R.id.sales_help_cb)
private val TransactionEdcActivity.tenor_rv: RecyclerView get() = findViewById(R.id.tenor_rv)
private val TransactionEdcActivity.tv_amount_request: TextView get() = findViewById(R.id.tv_amount_request)
private val TransactionEdcActivity.tv_supplier_name: TextView get() = findViewById(R.id.tv_supplier_name)

@AndroidEntryPoint
class TransactionEdcActivity : InjectableTransactionEdcActivity<EdcTransactionPresenter>(),
    TransactionEdcView, TenorAdapter.TenorListener {
    // Set true only by onTenorSelected, so the next button's enabled state follows whether a tenor
    // has been picked on this screen.
    var nextEnabled = false

    lateinit var tenorInstallmentAdapter: TenorAdapter

    var totalAmount = 0.0
    // These stay at their defaults (0 and empty) until onTenorSelected runs. Both are forwarded to
    // the confirmation screen, and billingCycleRequested also goes into tracked events.
    var tenorValue: Int? = 0
    var billingCycleRequested = ""
    // Read from the intent in onCreate. A missing extra leaves it null, and then onResume makes no
    // request.
    var handShakeId: String? = ""
    var source: String? = ""
    // Transaction amount from the handshake response, kept to forward to the confirmation screen.
    // It is 0.0 when the response has none.
    var trxAmountTemp = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built first because onResume and the callbacks below reach the
        // repository and disposables through it.
        presenter = EdcTransactionPresenter(apiService, this)
        // The layout must be set before any of the view accessors above are used, since
        // findViewById yields null before this and would fail their non-null types.
        setContentView(R.layout.activity_transaction_edc)
        enableHomeAsUp()
        setActionBarTitle("Pembayaran BridaBex")
        handShakeId = intent.getStringExtra("handShakeId")
        source = intent.getStringExtra("source")
        button_next_payment.setOnClickListener(SupplierClickListener(this, 2))
        button_cancel_transaction.setOnClickListener(DialogActionClickListener(2, this))
        tenorInstallmentAdapter = TenorAdapter(this, this)
        val layoutManager = LinearLayoutManager(this)
        tenor_rv.layoutManager = layoutManager
        tenor_rv.adapter = tenorInstallmentAdapter
        // Runs during onCreate, so the event carries totalAmount 0.0, an empty tenor string and
        // the sales-help checkbox in its initial state.
        trackPayEvent("Viewed BridaBex", source)
    }

    override fun onResume() {
        super.onResume()
        // Copied to a local so the null check smart-casts for the request. The request repeats on
        // every resume, so coming back to this screen reloads the transaction.
        val handShakeId = handShakeId
        if (handShakeId != null) {
            presenter?.let { transactionPresenter ->
                transactionPresenter.view.showLoading()
                val repository = transactionPresenter.repository
                val callback = HandShakeTransactionCallback(transactionPresenter)
                // The result is delivered on the main thread to the two handlers, which pass it to
                // the callback. The disposable is kept in the presenter's collection.
                val disposable = repository.service.getHandShakeTransaction(handShakeId)
                    .ioToMainThread()
                    .subscribeWithCallbacks(
                        HandShakeTransactionSuccessHandler(callback),
                        HandShakeTransactionErrorHandler(callback)
                    )
                transactionPresenter.disposables.add(disposable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // selectedPosition is reached through the class rather than this adapter instance, so it
        // is reset to -1 here instead of being left for the next adapter.
        TenorAdapter.selectedPosition = -1
    }

    override fun onHandShakeTransactionLoaded(response: HandShakeTransactionResponse) {
        // Only an explicit valid == true continues. False, a null flag or null data all take the
        // alert branch.
        val isValid = response.data?.valid
        if (isValid == true) {
            val handShakeTransactionData = response.data
            this.trxAmountTemp = handShakeTransactionData?.trxAmount ?: 0.0
            tv_supplier_name.text = handShakeTransactionData?.supplierName
            tv_amount_request.text = CurrencyFormatter.format(handShakeTransactionData?.trxAmount)
            handShakeTransactionData?.approvedTenor
            handShakeTransactionData?.facilityType
            // maxTenor is the number before the first ":d". For example, "6:d" splits to ["6", ""]
            // and gives 6, while a null approvedTenor or a non-numeric first piece gives 0.
            val tenorList = handShakeTransactionData?.approvedTenor?.split(":d")
            val maxTenor =
                if (!tenorList.isNullOrEmpty()) tenorList[0].toIntOrNull()?.toInt() ?: 0 else 0
            // The submission config is requested only for a valid transaction. Its result reaches
            // onSubmissionConfigLoaded, which fills the tenor list.
            presenter?.let { transactionPresenter ->
                transactionPresenter.view.showLoading()
                val disposable = transactionPresenter.repository.getSubmissionConfig(
                    SubmissionConfigCallback(transactionPresenter)
                )
                transactionPresenter.disposables.add(disposable)
            }
        } else {
            showAlertDialog(
                message = this.getString(R.string.text_wording_transaction_done),
                positiveButton = this.getString(R.string.ok),
                listener = EdcDialogCloseListener(
                    this
                )
            )
        }
    }

    override fun onLastLoanTransactionLoaded(lastLoanTransactionResponse: LastLoanTransactionResponse) {
        // The app's shown notifications are cleared before moving on to confirmation.
        val mNotifyManager = getSystemService("notification") as NotificationManager
        mNotifyManager.cancelAll()
        val lastLoanTransactionData = lastLoanTransactionResponse.data
        val lastLoanTransactionDetailData = lastLoanTransactionData?.transactionRecap
        val trxDate = lastLoanTransactionDetailData?.trxDate
        val dueDate = lastLoanTransactionDetailData?.dueDate
        val trxAmount = lastLoanTransactionDetailData?.trxAmount
        val adminFee = lastLoanTransactionDetailData?.adminFee
        // Stored on the activity rather than kept local, so later trackPayEvent calls report it. A
        // null total falls back to 0.0.
        this.totalAmount = lastLoanTransactionDetailData?.totalAmount ?: 0.0
        val trxNumber = lastLoanTransactionData?.trxNumber
        val supplierId = lastLoanTransactionData?.supplierId
        val supplierName = lastLoanTransactionData?.supplierName
        val loanDocumentUrl = lastLoanTransactionData?.transactionRecap?.loanDocumentUrl

        // The extras mix response fields with values kept on this screen: the tenor, billing
        // cycle, handshake amount and handShakeId.
        val confirmationIntent = Intent(this, LoanEdcConfirmationActivity::class.java)
        confirmationIntent.putExtra("trxDate", trxDate)
        confirmationIntent.putExtra("dueDate", dueDate)
        confirmationIntent.putExtra("trxAmount", trxAmount)
        confirmationIntent.putExtra("adminFee", adminFee)
        confirmationIntent.putExtra("totalAmount", this.totalAmount)
        confirmationIntent.putExtra("trxNumber", trxNumber)
        confirmationIntent.putExtra("supplierId", supplierId)
        confirmationIntent.putExtra("supplierName", supplierName)
        confirmationIntent.putExtra("loanDocumentUrl", loanDocumentUrl)
        confirmationIntent.putExtra("billingCycleRequested", billingCycleRequested)
        confirmationIntent.putExtra("tenorValue", tenorValue)
        confirmationIntent.putExtra("trxAmountTemp", trxAmountTemp)
        confirmationIntent.putExtra("handShakeId", handShakeId)
        confirmationIntent.putExtra("cashbackAmount", lastLoanTransactionDetailData?.cashbackAmount)
        confirmationIntent.putExtra("bankName", lastLoanTransactionDetailData?.bankName)
        confirmationIntent.putExtra("accountNumber", lastLoanTransactionDetailData?.accountNumber)
        confirmationIntent.putExtra("loanApplicationNumber", lastLoanTransactionData?.loanApplicationNumber)
        startActivity(confirmationIntent)
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun onClose() {
        this.finish()
    }

    override fun onCustomTenorRequested() {
        // Only redraws the current rows; the tenor data itself is left unchanged.
        tenorInstallmentAdapter.notifyDataSetChanged()
    }

    override fun onSubmissionConfigLoaded(submissionConfig: SubmissionConfigResponse.SubmissionConfig) {
        // Replaces the adapter's tenors with the variants from the config fetched after a valid
        // handshake.
        tenorInstallmentAdapter.setTenors(submissionConfig.tenorVariants)
    }

    // Called by TenorAdapter through TenorListener. Each call overwrites the earlier pick, and
    // nothing here sets nextEnabled back to false.
    override fun onTenorSelected(
        tenorValue: Int,
        billingCycleRequested: String
    ) {
        this.tenorValue = tenorValue
        this.billingCycleRequested = billingCycleRequested
        nextEnabled = true
        button_next_payment.isEnabled = nextEnabled
    }

    // Builds one event tagged bridabex_journey with the merchant and GA ids from preferences, the
    // current totalAmount and billingCycleRequested, and whether the sales-help box is checked,
    // then hands it to eventTracker.
    fun trackPayEvent(eventName: String, source: String?) {
        val eventTags: MutableList<String> = ArrayList()
        eventTags.clear()
        eventTags.add("bridabex_journey")
        val salesHelpEn = sales_help_cb.isChecked
        val properties = EventTrackerModel.Properties(
            merchantId = preferences.getLoginMerchantId(),
            gaId = preferences.getGaId(),
            amount = totalAmount,
            tenor = billingCycleRequested,
            help_by_sales = salesHelpEn
        )
        val event = EventTrackerModel(eventName, eventTags, source, properties)
        eventTracker.trackEvent(event)
    }

    companion object {
        const val MODE_UNUSED_PLACEHOLDER = 0
    }
}
