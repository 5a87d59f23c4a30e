/*
 * The screen shows the chosen repayment amount and channel, loads the channel's bank detail and
 * payment guides, and lets the user create a payment. onCreate builds the presenter, then starts
 * two requests whose results arrive through the RepaymentView overrides below.
 * onPaymentMethodsLoaded enables the pay button and sets hasExistingPayment. A pay click then
 * either opens a pending-payment popup or posts a new payment. onPaymentSubmitted stores the
 * response and opens the NPS dialog, and a submitted rating or a dismissal leads to
 * startPaymentMethodDetail, which opens the next screen and finishes this one.
 */
package com.teltatix.app.home.loan.bridabex.repayment.method

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.common.DisposableHelper
import com.teltatix.app.home.loan.bridabex.repayment.method.nps_scoring.NpsScoringDialog
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.request.NpsScoreRequest
import com.teltatix.app.network.model.request.PaymentRequestWithAmountAndChannel
import com.teltatix.app.network.model.response.NpsScoreResponse
import com.teltatix.app.network.model.response.PaymentBridaBexPostResponse
import com.teltatix.app.network.model.response.PaymentMethodDetailResponse
import com.teltatix.app.network.model.response.PaymentMethodResponseBasedOnStatus
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.teltatix.app.showcase.GuideView
import com.teltatix.app.showcase.config.DismissType
import com.teltatix.app.showcase.config.Gravity
import com.bumptech.glide.Glide
import app.format.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigatorRouter
import repayment.RepaymentBaseActivity
import repayment.OnExistingPaymentFetched
import repayment.OnNpsSubmitted
import repayment.OnPaymentMethodsLoaded
import repayment.OnPaymentSubmitted
import app.payment.guide.PaymentGuideAdapter
import repayment.RepaymentPresenter
import repayment.RepaymentView
import repayment.ShowCaseNextCallback


/** Views the synthetic import gave. */
private val RepaymentMethodSelectedActivity.button_pay: AppCompatButton get() = findViewById(R.id.button_pay)
/**
 * Each getter calls findViewById on every read. It therefore returns a view only after
 * setContentView in onCreate has inflated the layout.
 */
private val RepaymentMethodSelectedActivity.guidePaymentMethodRecyclerView: RecyclerView get() = findViewById(R.id.guidePaymentMethodRecyclerView)
private val RepaymentMethodSelectedActivity.iv_image_bank: ImageView get() = findViewById(R.id.iv_image_bank)
private val RepaymentMethodSelectedActivity.tv_loan_amount_to_pay: TextView get() = findViewById(R.id.tv_loan_amount_to_pay)
private val RepaymentMethodSelectedActivity.tv_payment_bank_name: TextView get() = findViewById(R.id.tv_payment_bank_name)

@AndroidEntryPoint
class RepaymentMethodSelectedActivity : RepaymentBaseActivity<RepaymentPresenter>(), RepaymentView,
    PaymentGuideAdapter.GuideToggleListener, NpsScoringDialog.NpsSubmitListener, PopUpLoanRepaymentPending.Callback {

    // Filled from the intent in onCreate, with 0.0 when the extra is absent. It is shown as
    // Rupiah, sent in the payment request and passed on to the next screen.
    private var repaymentAmount: Double? = 0.0
    private lateinit var guideAdapter: PaymentGuideAdapter
    // Only onPaymentMethodsLoaded sets this to true, and nothing resets it.
    // checkExistingPaymentThenPay reads it on each pay click.
    private var hasExistingPayment: Boolean = false
    // Compared against each loaded payment's channel, and formatted into the pending-payment popup
    // text.
    private var repaymentChannel: String? = null
    // Filled by onPaymentSubmitted. paymentData gates both the NPS request and the navigation in
    // onDismissed, so neither runs before a payment exists.
    private var expiredAt: String? = null
    private var paymentData: PaymentMethodResponseBasedOnStatus.Data? = null

    companion object {
        /**
         * Used as the container view id when the NPS dialog is added, so the fragment is not
         * placed into any layout container.
         */
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every request below goes through presenter?.let, so the presenter must exist before
        // them; a null presenter silently skips the call.
        presenter = RepaymentPresenter(apiService, this)
        setContentView(R.layout.activity_payment_method_selected)

        enableHomeButton()
        setActionBarTitle("Pembayaran") // update page title

        repaymentAmount = intent.getDoubleExtra("repayment_amount", 0.0)
        tv_loan_amount_to_pay.text = CurrencyFormatter.formatAsRupiah(
            repaymentAmount
        ) // Set the Total Payment
        repaymentChannel = intent.getStringExtra("repayment_channel")
        // Started before the guide adapter exists. Its callback must therefore not reach
        // showPaymentMethodDetail before guideAdapter is assigned a few lines later.
        checkExistingPayment()

        /** clear these preferences */
        preferences.setPaymentId("")
        preferences.setLoanId("")

        // recyclerview
        guideAdapter = PaymentGuideAdapter(this, this)
        guidePaymentMethodRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        guidePaymentMethodRecyclerView.adapter = guideAdapter
        fetchPaymentMethodDetail()

        /** confirm button */
        button_pay.isEnabled = false
        button_pay.setOnClickListener { checkExistingPaymentThenPay() }

        trackRepaymentEvent("View Jumlah Pembayaran Page", "")
        showCasePayButton()
    }

    private fun checkExistingPayment() {
        presenter?.let {
            // An absent extra becomes an empty string instead of null before it is passed to the
            // request.
            val paymentId = intent.getStringExtra("paymentId") ?: ""
            it.view.showLoading()
            // Registering the subscription in the presenter's composite disposable lets it be
            // disposed together with the screen's other requests.
            val disposable = it.apiService.getPaymentMethodDetail(paymentId, OnExistingPaymentFetched(it))
            it.compositeDisposable.add(disposable)
        }
    }

    private fun fetchPaymentMethodDetail() {
        presenter?.let {
            it.view.showLoading()
            val disposable = it.apiService.getPaymentInfoForStatus(OnPaymentMethodsLoaded(it))
            it.compositeDisposable.add(disposable)
        }
    }

    // walkthrough on the pay button, shown after a short delay
    private fun showCasePayButton() {
        // The guide is built and shown in a block run after 300 ms, registered with the same
        // composite disposable as the requests.
        DisposableHelper.wrapAroundDisposable(presenter?.compositeDisposable, 300L) {
            val builder = GuideView.Builder(this)
            builder.title = getString(R.string.text_title_wt_payment_method_selected)
            builder.contentText = getString(R.string.text_wording_wt_payment_method_selected)
            builder.targetView = button_pay
            builder.gravity = Gravity.center
            builder.contentTextSize = 12
            builder.titleTextSize = 14
            builder.buttonText = getString(R.string.text_button_wt_payment_method_selected)
            builder.closeText = getString(R.string.close)
            builder.stepCount = 3
            builder.guideListener = ShowCaseNextCallback(this)
            builder.dismissType = DismissType.button
            builder.showCloseButton = true
            builder.closeListener = null
            builder.build().show()
        }
    }

    private fun submitPayment() {
        // submit payment
        val channel = intent.getStringExtra("repayment_channel")
        val request = PaymentRequestWithAmountAndChannel(repaymentAmount, channel)
        presenter?.let {
            it.view.showLoading()
            val disposable = it.apiService.postCreatePaymentRequest(request, OnPaymentSubmitted(it))
            it.compositeDisposable.add(disposable)
        }
    }

    override fun showPaymentMethodDetail(response: PaymentMethodDetailResponse) {
        val name = response.data?.bankName
        val accountNumber = response.data?.accountNumber
        tv_payment_bank_name.text = name
        Glide.with(this).load(response.data?.logo).into(iv_image_bank)

        // Each guide is copied into a PaymentGuides of title and content. If data or paymentGuides
        // is null, null is passed instead of a list.
        guideAdapter.setGuidesAndResetExpandedStates(response.data?.paymentGuides?.map { PaymentMethodResponse.PaymentGuides(it.title, it.content) })
    }

    override fun onGuideToggle() {
        // Redraws every row, since the adapter's expanded states changed.
        guideAdapter.notifyDataSetChanged()
    }

    override fun onPaymentMethodsLoaded(paymentMethod: PaymentMethodResponseBasedOnStatus) {
        button_pay.isEnabled = true

        val paymentData = paymentMethod.data
        // The loop does not stop at a match; one matching item is enough. For example,
        // totalElements 2, channels A and B, and repaymentChannel B set the flag, while a null
        // totalElements counts as 0 and never does.
        for (i in paymentData.indices) {
            // check that this repayment provide existing payment before proceeding
            if ((paymentMethod.metadata.totalElements ?: 0) > 0 && paymentMethod.data[i].channel == repaymentChannel) {
                hasExistingPayment = true
            }
        }
    }

    private fun checkExistingPaymentThenPay() {
        if (hasExistingPayment) {
            // The string resource's placeholder is filled with the channel name.
            val paymentAlreadyExist = PopUpLoanRepaymentPending.getInstance(getString(R.string.text_wording_payment_already_exist).format(repaymentChannel))
            paymentAlreadyExist.showDialog(supportFragmentManager)
        } else {
            submitPayment()
        }
    }

    override fun onPaymentSubmitted(paymentData: PaymentBridaBexPostResponse) {
        // 1. store data
        expiredAt = paymentData.data?.expiredAt
        this.paymentData = paymentData.data
        // 2. show dialog nps
        val dialog = NpsScoringDialog()
        supportFragmentManager
            .beginTransaction()
            .add(DEFAULT_INT, dialog, "WarningDialog")
            .commit()

    }

    // Ids and channel default to the intent extras and are overridden by paymentMethod when it is
    // non-null. finish removes this screen, so Back does not return to a submitted payment.
    private fun startPaymentMethodDetail(paymentMethod: PaymentMethodResponseBasedOnStatus.Data?) {
        var paymentId = intent.getStringExtra("paymentId")
        val loanAmount = intent.getDoubleExtra("total_payment_amount_to_pay", 0.0)
        var paymentMethodChannel = intent.getStringExtra("repayment_channel")
        if (paymentMethod != null) {
            paymentId = paymentMethod.paymentMethodId
            paymentMethodChannel = paymentMethod.channel
        }
        val loanId = intent.getStringExtra("loanId")
        startActivity(
            NavigatorRouter.createIntent(this, loanAmount, paymentId, paymentMethodChannel, loanId, repaymentAmount, expiredAt, "")
        )
        finish()
    }

    fun trackRepaymentEvent(event: String, statusData: String?) {
        val allIds = ArrayList<String>()
        allIds.clear()

        // Both walkthrough events go under the walkthrough id, and every other event under the
        // general repayment id.
        if (event == "Clicked Walkthrough Pay Now") {
            allIds.add("walkthrough_repayment_journey")
        } else if (event == "Clicked Walkthrough Close") {
            allIds.add("walkthrough_repayment_journey")
        } else {
            allIds.add("repayment_journey")
        }

        val properties = EventTrackerModel.Properties(preferences.getLoginMerchantId())
        eventTracker.track(EventTrackerModel(event, allIds, statusData, properties))
    }

    /** nps rating listener and api*/
    override fun onRatingSubmitted(rating: Int?, reason: String) {
        // Without a stored payment the rating is dropped and no navigation follows from it.
        if (paymentData != null) {
            val request = NpsScoreRequest(preferences.getLoginMerchantId(), rating, reason, "AWANTOKO")
            presenter?.let {
                // The stored payment is handed to OnNpsSubmitted, which returns it to
                // onNpsScoreSubmitted for navigation.
                val data = paymentData
                it.view.showLoading()
                val disposable = it.apiService.submitNPSScore(request, OnNpsSubmitted(it, data))
                it.compositeDisposable.add(disposable)
            }
        }
    }

    override fun onNpsScoreSubmitted(npsScore: NpsScoreResponse, paymentData: PaymentMethodResponseBasedOnStatus.Data?) {
        startPaymentMethodDetail(paymentData)
    }

    override fun onDismissed() {
        // Navigates only if a payment was already created; otherwise the dismissal leaves the user
        // on this screen.
        paymentData?.let { startPaymentMethodDetail(it) }
    }

    override fun onDone() {
        trackRepaymentEvent("Clicked Continue Payment Method Confirmation", "")
        // Posts a new payment even though hasExistingPayment may be true, because this path
        // follows the user's choice to continue.
        submitPayment()
    }

    override fun onPending() {
        // Only records the event; no request or navigation happens here.
        trackRepaymentEvent("Clicked Continued Previous Payment", "")
    }
}
