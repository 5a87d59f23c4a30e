/*
 * Shows the amount to repay and loads the payment methods into a list. It lets the user send
 * repayment instructions by SMS, either to the stored phone number or to another typed number.
 * onCreate builds the presenter and starts the payment-method request, then wires the list, text
 * watcher and buttons. The PaymentView overrides are this activity's side of that work: they fill
 * the list, build SMS requests, confirm a sent SMS and toggle the progress dialog. repaymentAmount
 * is read once from the intent and feeds both the displayed total and the SMS request.
 */
package com.teltatix.app.stilib.ui.activity.repayment.details

import activity.ActivityNavigationClickListener
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.stilib.data.model.response.RepaymentSMSRequest
import app.common.FilteringTextWatcher
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.format.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners2.IndexedClickListener
import app.network.callback.PaymentMethodErrorForwarder
import app.network.callback.PaymentMethodSuccessForwarder
import app.otp.OtpActionClickListener
import paymentmethod.BasePaymentMethodActivity
import app.paymentmethod.PaymentMethodAdapter
import app.paymentmethod.PaymentMethodListener
import app.paymentmethod.PaymentView
import app.paymentmethod.RepaymentSmsPresenter
import paymentmethod.SendRepaymentSmsListener

@AndroidEntryPoint
class RepaymentDetailActivity : BasePaymentMethodActivity<RepaymentSmsPresenter>(), PaymentView {
    /**
     * Assigned in onCreate only after the payment-method request has started, so
     * showPaymentMethods depends on it being set before the result is delivered.
     */
    private lateinit var adapter: PaymentMethodAdapter
    /**
     * Nullable, so buildRepaymentSmsRequest falls back to 0.0 when it is null.
     */
    private var repaymentAmount: Double? = 0.0
    /**
     * Holds the last response given to showPaymentMethods and starts as an empty response.
     */
    var paymentMethodResponse: PaymentMethodResponse = PaymentMethodResponse()

    /**
     * Replaces the list rather than appending to it. A response whose data is null leaves the list
     * empty, and the whole list is redrawn.
     */
    override fun showPaymentMethods(data: PaymentMethodResponse) {
        this.paymentMethodResponse = data
        val methods = data.data
        adapter.items.clear()
        if (methods != null) {
            adapter.items.addAll(methods)
        }
        adapter.notifyDataSetChanged()
    }

    override fun buildRepaymentSmsRequest(phoneNumber: String): RepaymentSMSRequest {
        // An absent merchant name defaults to an empty string.
        val merchantName = preferences.prefs.getString("loginMerchantName", "").toString()
        val amountToPay = repaymentAmount ?: 0.0

        return RepaymentSMSRequest(merchantName, amountToPay, phoneNumber)
    }

    /** The typed number as the SMS request takes it: digits and a leading '+' only, so "0812-3456 789" gives "08123456789". */
    fun formatPhoneNumber(phoneNumber: String): String = phoneNumber.filterIndexed { i, c -> c.isDigit() || (i == 0 && c == '+') }

    override fun onRepaymentSmsSent() {
        Toast.makeText(
            applicationContext,
            this.getString(R.string.sms_has_been_sent),
            Toast.LENGTH_SHORT
        ).show()
        findViewById<EditText>(R.id.phoneNumberEditText).text.clear()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the request below, which reads presenter.api and presenter.view.
        presenter = RepaymentSmsPresenter(apiService, this)

        setContentView(R.layout.activity_repayment_detail)

        enableHomeAsUp()
        setActionBarTitle(getString(R.string.payment))
        // Captured once. The SMS button keeps this value even if the stored number changes later.
        val phoneNumber = preferences.getPhoneNumber().orEmpty()
        // A missing extra gives 0.0, which is then displayed and sent as the amount.
        this.repaymentAmount =
            intent.getDoubleExtra("repayment_amount", 0.0)

        findViewById<AppCompatTextView>(R.id.tv_total_loan_amount_to_pay).text =
            CurrencyFormatter.format(repaymentAmount)


        // The local copy lets the nullable presenter be smart-cast for the calls below.
        val presenter = presenter
        if (presenter != null) {
            // The loading state is started before the request is subscribed, so the dialog covers
            // the whole call.
            presenter.view.startLoading()
            val api = presenter.api
            val listener = PaymentMethodListener(presenter)
            val disposable = api.service.getPaymentMethod()
                .ioToMainThread()
                .subscribeWithCallbacks(
                    PaymentMethodSuccessForwarder(listener),
                    PaymentMethodErrorForwarder(listener)
                )
            // The subscription is stored in the presenter's disposables rather than held by this
            // activity.
            presenter.disposables.add(disposable)
        }
        findViewById<RecyclerView>(R.id.bankRecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = PaymentMethodAdapter(this)
        // The fallback text is the stored phone number, or an empty string when none is saved.
        adapter.fallbackText = preferences.getPhoneNumber().orEmpty()
        findViewById<RecyclerView>(R.id.bankRecyclerView).adapter = adapter
        findViewById<EditText>(R.id.phoneNumberEditText).addTextChangedListener(
            FilteringTextWatcher(object : Function1<String, Unit> {
                override fun invoke(text: String) {
                    // The button needs at least 9 characters: "081234567" enables it, while
                    // "08123456" leaves it disabled. The clear icon shows for any non-empty text.
                    findViewById<AppCompatButton>(R.id.sendToOtherNumber).isEnabled = text.length >= 9
                    findViewById<ImageView>(R.id.clearPhoneNumberImageView).visibility = if (text.length > 0) View.VISIBLE else View.GONE
                }
            }, true)
        )

        findViewById<TextView>(R.id.companyNameTextView).text = getString(R.string.teltatix_name)
        findViewById<ImageView>(R.id.clearPhoneNumberImageView).setOnClickListener(IndexedClickListener(1, this))
        findViewById<AppCompatButton>(R.id.howToPayButton).setOnClickListener(ActivityNavigationClickListener(this, 1))
        // Sends to the stored number captured above, not to the typed one.
        findViewById<AppCompatButton>(R.id.sendSMSButton).setOnClickListener(SendRepaymentSmsListener(this, phoneNumber))
        findViewById<AppCompatButton>(R.id.sendToOtherNumber).setOnClickListener(OtpActionClickListener(this, 1))
    }

    override fun stopLoading() {
        dismissProgressDialog()
    }

    override fun startLoading() {
        showProgressDialog()
    }
}
