/*
 * Lets the user type an amount to repay and pick a payment channel for a loan, then moves on to
 * the next payment screen. onCreate reads the total due from the intent, keeps the typed amount in
 * inputAmount, asks the presenter for repayment info and payment methods, and sets up a
 * walkthrough guide. showPaymentMethods stores status-bearing entries used for lookup, while
 * showPaymentMethodList fills the adapter whose clicks reach selectPaymentMethod. That method
 * tracks the click, then either opens a confirmation dialog for a channel found in the stored list
 * or starts RepaymentMethodSelectedActivity.
 */
package com.teltatix.app.home.loan.bridabex.repayment.detail

import amountformat.AmountFormatter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.loan.bridabex.repayment.dialog.PaymentConfirmationDialog
import com.teltatix.app.home.loan.bridabex.repayment.method.RepaymentMethodSelectedActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.PaymentMethodResponse
import com.teltatix.app.network.model.response.PaymentMethodResponseBasedOnStatus
import com.teltatix.app.showcase.GuideView
import com.teltatix.app.showcase.config.DismissType
import com.teltatix.app.showcase.config.Gravity
import app.format.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import edittext.onTextChanged
import navigation.KycRouter
import repaymentdetail.PaymentMethodAdapter
import repaymentdetail.RepaymentDetailBaseActivity
import repaymentdetail.RepaymentDetailPresenter
import repaymentdetail.RepaymentDetailView
import repaymentdetail.ShowCaseNextListener
import java.util.concurrent.TimeUnit
import yw.k_2
import zw.a_2

@AndroidEntryPoint
class RepaymentDetailActivity : RepaymentDetailBaseActivity<RepaymentDetailPresenter>(), RepaymentDetailView, PaymentMethodAdapter.Listener {

    private lateinit var adapter: PaymentMethodAdapter
    private var loanId: String = ""
    private var selectedAmount : Double = 0.0
    private var paymentStatus: String = ""
    /**
     * Total due, taken from the launching intent's "repayment_amount" extra and 0.0 when absent.
     * It is shown in the header and the confirmation dialog and is sent with tracking events.
     */
    private var repaymentAmount: Double? = 0.0
    /**
     * This is parsed from the field when it is non-empty. Clearing the field resets it to 0.0.
     */
    private var inputAmount: Double? = 0.0
    private var expiredAt: String = ""
    private var channelStatus: String = ""
    /**
     * Entries from showPaymentMethods, searched by channel in selectPaymentMethod. The list starts
     * empty, so until that response arrives every selection skips the confirmation dialog.
     */
    private var paymentMethods:  List<PaymentMethodResponseBasedOnStatus.Data> = emptyList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = RepaymentDetailPresenter(apiService, this)

        setContentView(R.layout.activity_repayment_detail)

        showToolbarBackButton(true)
        setToolbarTitle("Pembayaran")

        //get data
        repaymentAmount = intent.getDoubleExtra("repayment_amount", 0.0)

        val tvTotalRepaymentAmount = findViewById<AppCompatTextView>(R.id.tv_total_loan_amount_to_pay)
        tvTotalRepaymentAmount.text = CurrencyFormatter.format(repaymentAmount)

        findViewById<AppCompatEditText>(R.id.et_payment_amount_to_pay).onTextChanged { text ->
            if (text.isNotEmpty()){
                inputAmount = AmountFormatter.unformat(text.removePrefix("Rp")).toDouble()
            } else {
                inputAmount = 0.0
            }
        }

        presenter?.getRepaymentInfo()
        presenter?.getPaymentMethods()

        val paymentMethodRecyclerView = findViewById<RecyclerView>(R.id.payment_method_rv)
        paymentMethodRecyclerView.layoutManager = LinearLayoutManager(this)

        adapter = PaymentMethodAdapter(this, this)
        findViewById<RecyclerView>(R.id.payment_method_rv).adapter = adapter

        //init showcase guide
        presenter?.disposables?.add(
            k_2.timer(
                300,
                TimeUnit.MILLISECONDS,
                a_2.a()
            )
                .subscribe(
                    {
                        // The guide is built inside a subscription kept in the presenter's
                        // disposables and runs after the 300 millisecond timer. The empty error
                        // lambda means a failure simply skips the guide. This is step 2 of the
                        // walkthrough, closed only by its button, and ShowCaseNextListener handles
                        // the next press.
                        GuideView.Builder(this)
                            .setTitle(getString(R.string.text_title_wt_input_payment))
                            .setDescription(getString(R.string.text_wording_wt_input_payment))
                            .setTargetView(findViewById(R.id.payment_input_layout))
                            .setGravity(Gravity.center)
                            .setTitleTextSize(12)
                            .setDescriptionTextSize(14)
                            .setNextButtonText(getString(R.string.text_showcase_button_next))
                            .setCloseButtonText(getString(R.string.close))
                            .setNumberStep(2)
                            .setShowCaseNextAction(ShowCaseNextListener(this))
                            .setDismissType(DismissType.button)
                            .setDismissible(true)
                            .setCustomView(null)
                            .build()
                            .show()
                    },
                    { }
                )
        )
    }

    override fun selectPaymentMethod(paymentId: String, channel: String) {

        // A null or 0.0 amount stops here, before any tracking. For example, typing an amount and
        // then clearing the field resets inputAmount to 0.0, so only the alert appears.
        if ((inputAmount ?: 0.0) == 0.0){
            showAlertDialog("", getString(R.string.please_input_valid_input_amount))
            return
        }

        //tracking
        trackPaymentEvent(
            "Clicked Payment Method",
            channel,
            ""
        )

        //payment validation
        if (paymentMethods.isNotEmpty()){
            // The first entry whose channel equals the clicked one is used. The lambda parameter
            // shares the field's name but refers to a single entry.
            val paymentMethod = paymentMethods.find { paymentMethods -> paymentMethods.channel == channel }
            if (paymentMethod != null){
                // These three fields are set just before the dialog opens, so onConfirm reads the
                // values from this selection. A missing amount becomes 0.0.
                selectedAmount = paymentMethod.amount ?: 0.0
                channelStatus = paymentMethod.status.toString()
                expiredAt = paymentMethod.expiredAt.toString()
                // The dialog shows the full repaymentAmount as the bill, not the typed
                // inputAmount.
                PaymentConfirmationDialog.Builder()
                    .setTotalBill(CurrencyFormatter.format(repaymentAmount))
                    .setTitle(getString(R.string.confirmation_payment))
                    .setListener(object : PaymentConfirmationDialog.Listener {
                        override fun onConfirm() {
                            // The intent carries the total due (null becomes 0.0) and the matched
                            // entry's own amount, along with its expiry and status text.
                            startActivity(KycRouter.IntentNavigatorCompanion.createIntent(
                                this@RepaymentDetailActivity,
                                repaymentAmount ?: 0.0,
                                paymentId,
                                channel,
                                loanId,
                                selectedAmount,
                                expiredAt,
                                channelStatus
                            ))
                        }
                    })
                    .build()
                    .show(supportFragmentManager)
                // Returning here keeps a matched channel from also starting
                // RepaymentMethodSelectedActivity below.
                return
            }
        }
        if (paymentStatus != "PAYMENT_REQUESTED") {
            val intent = Intent(this, RepaymentMethodSelectedActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            // The "repayment_amount" key carried the total due into this screen, but here it
            // carries the typed amount. The total travels on as "total_payment_amount_to_pay".
            intent.putExtra("repayment_amount", inputAmount)
            intent.putExtra("total_payment_amount_to_pay", repaymentAmount)
            intent.putExtra("repayment_channel", channel)
            intent.putExtra("loanId", loanId)
            startActivity(intent)
        } else showAlertDialog(
            "",
            getString(R.string.text_message_payment_proof_status_onproses)
        )
    }

    override fun showPaymentMethods(paymentMethods: PaymentMethodResponseBasedOnStatus) {
        // Replaces the lookup list whole and leaves the adapter untouched.
        this.paymentMethods = paymentMethods.data
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showPaymentMethodList(paymentMethods: PaymentMethodResponse) {
        adapter.items.clear()
        // A null data list empties the adapter instead of leaving the old rows.
        adapter.items.addAll(paymentMethods.data ?: emptyList())
        adapter.notifyDataSetChanged()
    }

    fun trackPaymentEvent(event: String, supportChannel: String, screenName: String) {
        val funnelName = ArrayList<String>()
        funnelName.clear()
        // Both walkthrough events map to "walkthrough_repayment_journey". Any other event, such as
        // "Clicked Payment Method" from selectPaymentMethod, maps to "repayment_journey", so the
        // list always holds exactly one name.
        if (event == "Clicked Walkthrough Next") {
            funnelName.add("walkthrough_repayment_journey")
        } else if (event == "Clicked Walkthrough Close") {
            funnelName.add("walkthrough_repayment_journey")
        } else {
            funnelName.add("repayment_journey")
        }

        // The amount recorded is the total due, not the typed amount.
        val properties = EventTrackerModel.Properties(
            preferences.userId,
            null,
            preferences.phoneNumber,
            repaymentAmount
        )


        // Inside this initializer, event still refers to the String parameter, so the model gets
        // the caller's event name. The new local only hides the parameter from the next line on.
        val event = EventTrackerModel(
            event,
            funnelName,
            screenName,
            properties,
            null,
            null,
            supportChannel
        )
        eventTracker.track(event)
    }

    companion object {
    }
}
