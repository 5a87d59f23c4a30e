/*
 * Shows the transfer details for one loan repayment. The expiry, amount, channel, status and ids
 * are read from the launching Intent. The presenter is asked for the method detail by paymentId,
 * and showPaymentMethodDetail later fills in the account number, bank logo and guide list. A
 * countdown runs from now until the expiry and is cancelled in onDestroy. The user fills the
 * account name, amount and date fields, which isFormFilled checks, and then confirms.
 * showPaymentConfirmation routes by the returned status and logs a success event, while showError
 * logs a failed one.
 */
package com.teltatix.app.home.loan.bridabex.repayment.method

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.PaymentConfirmationResponse
import com.teltatix.app.stilib.data.model.response.PaymentMethodDetailResponse
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.format.CurrencyFormatter
import app.textwatch.addTextListener
import app.textwatch.textOf
import listeners.ButtonClickListener
import listeners.ConfirmClickListener
import listeners.DatePickerClickListener
import paymentmethod.AccountNameTextWatcher
import paymentmethod.AmountTextWatcher
import paymentmethod.DateTextWatcher
import paymentmethod.ExpiryCountdownTimer
import paymentmethod.PaymentBaseActivity
import app.payment.guide.PaymentGuideAdapter
import app.payment.guide.PaymentMethodPresenter
import app.payment.guide.PaymentMethodView
import app.ui.util2.IndonesianDates.DateFormatter
import util.IntentNavigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class PaymentMethodActivity : PaymentBaseActivity<PaymentMethodPresenter>(), PaymentMethodView, PaymentGuideAdapter.GuideToggleListener {

    private lateinit var adapter: PaymentGuideAdapter

    /**
     * Set only by showPaymentMethodDetail. Until that response arrives, the copy button copies the
     * empty string.
     */
    var accountNumber: String? = ""
    var loanId = ""
    var repaymentChannel: String? = ""
    var repaymentAmount: Double? = 0.0
    var expiryDate: Date? = null // expiry time
    private var expiryTimer: ExpiryCountdownTimer? = null

    companion object {

        //checks that account name, payment amount and payment date are filled by the user
        fun isFormFilled(activity: PaymentMethodActivity): Boolean {
            val nameInputEditText = activity.findViewById<AppCompatEditText>(R.id.text_origin_account_name)
            if (nameInputEditText.textOf().length > 0)
                if (activity.findViewById<AppCompatEditText>(R.id.text_payment_amount).textOf().length > 0)
                    if (activity.findViewById<AppCompatEditText>(R.id.text_payment_date).textOf().length > 0)
                        return true
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PaymentMethodPresenter(apiService, this)

        setContentView(R.layout.activity_payment_method)
        // set toolbar title
        enableHomeAsUp()
        setActionBarTitle("Pembayaran")

        val paymentExpiredAt = intent.getStringExtra("payment_expired_at")

        // The expected text has milliseconds and a numeric zone offset such as +0700 after the
        // seconds.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val date = format.parse(paymentExpiredAt)

        // When parsing yields null, dataDate is null and the expiry text view is left empty.
        val dataDate = date?.let {
            val dateText = DateFormatter.formatDate(date)
            val timeText = CurrencyFormatter.getTime("HH:mm", date)
            "Bayar sebelum $dateText, $timeText WIB"
        }

        findViewById<AppCompatTextView>(R.id.tv_expiry_time_for_repayment).text = dataDate

        val calendarExpiry = Calendar.getInstance()
        calendarExpiry.time = date
        val dateExpiryMillis = calendarExpiry.timeInMillis

        val calendarToday = Calendar.getInstance()
        val dateTodayMillis = calendarToday.timeInMillis
        // The remaining time in milliseconds. An expiry 90 000 ms ahead gives 90000, and an expiry
        // already in the past gives a negative value that is passed on unchanged.
        val diffCountdown = dateExpiryMillis - dateTodayMillis

        val timer = ExpiryCountdownTimer(diffCountdown, this)
        timer.start()
        // Kept so onDestroy can cancel the running countdown.
        expiryTimer = timer

        // Defaults to 0.0 when the extra is missing, so the amount is then shown as zero currency.
        repaymentAmount = intent.getDoubleExtra("repayment_amount", 0.0)
        findViewById<AppCompatTextView>(R.id.text_expected_amount).text = repaymentAmount?.let { CurrencyFormatter.getCurrency(it) }


        // The result comes back through showPaymentMethodDetail. A missing extra sends an empty
        // id.
        presenter?.requestData(intent.getStringExtra("paymentId") ?: "")
        repaymentChannel = intent.getStringExtra("repayment_channel")
        loanId = intent.getStringExtra("loanId") ?: ""
        // reset origin account number and amount
        preferences.accountNumber = ""
        preferences.repaymentAmountAccount = ""

        adapter = PaymentGuideAdapter(this, this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.guidePaymentMethodRecyclerView).layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.guidePaymentMethodRecyclerView).adapter = adapter


        findViewById<AppCompatTextView>(R.id.nominalCopyButton).setOnClickListener {

            // Copies whatever total text is currently displayed, not the repaymentAmount field.
            findViewById<AppCompatTextView>(R.id.text_total_pay).text?.let { totalPay ->
                copyToClipboard(
                        totalPay.toString()
                )
            }

        }

        findViewById<AppCompatTextView>(R.id.text_copy_rek).setOnClickListener {

            copyToClipboard(accountNumber.toString())

        }

        findViewById<AppCompatEditText>(R.id.text_payment_date).setOnClickListener(DatePickerClickListener(2, this))
        findViewById<AppCompatEditText>(R.id.text_origin_account_name).addTextChangedListener(AccountNameTextWatcher(this))
        findViewById<AppCompatEditText>(R.id.text_payment_amount).addTextChangedListener(AmountTextWatcher(this))
        findViewById<AppCompatEditText>(R.id.text_payment_date).addTextChangedListener(DateTextWatcher(this))
        findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.layout_proof_confirm).setOnClickListener(ButtonClickListener(3, this))
        findViewById<AppCompatEditText>(R.id.text_payment_amount).inputType = 0x00000002
        findViewById<AppCompatEditText>(R.id.text_payment_amount).addTextListener {
            // no action on amount change
        }
        findViewById<AppCompatButton>(R.id.confirmation_button).setOnClickListener(ConfirmClickListener(3, this))

                // Only a channel equal to this literal hides the confirm button. Any other value,
                // including null, shows it.
                if (repaymentChannel == "BCA") {
            findViewById<AppCompatButton>(R.id.confirmation_button).visibility = View.GONE
        } else {
            findViewById<AppCompatButton>(R.id.confirmation_button).visibility = View.VISIBLE
        }

        // A status of IN_PROGRESS from the Intent starts the button disabled with the in-progress
        // label. The same label and state are applied again in showPaymentConfirmation.
        if (intent.getStringExtra("status") == "IN_PROGRESS"){
            findViewById<AppCompatButton>(R.id.confirmation_button).isEnabled = false
            findViewById<AppCompatButton>(R.id.confirmation_button).text = "Pembayaran sedang diperoses"
        }else{
            findViewById<AppCompatButton>(R.id.confirmation_button).isEnabled = true
            findViewById<AppCompatButton>(R.id.confirmation_button).text = "Konfirmasi Pembayaran"
        }
    }

    override fun onBackPressed() {
        // super runs first, and only when the total-amount extra is above zero is the repayment
        // detail reopened with CLEAR_TOP. A missing extra reads as 0.0 and skips this branch.
        super.onBackPressed()
        if (intent.getDoubleExtra("total_payment_amount_to_pay",0.0) > 0.0){
            val amountRepayment = intent.getDoubleExtra("total_payment_amount_to_pay",0.0)
            val intent = IntentNavigator.repaymentDetail(this, amountRepayment)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }


    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showError(msg: String) {

        // When the screen is not active, the method returns before either the failed event or the
        // error display.
        if (!isScreenActive()) {
            return
        }
        trackRepaymentEvent("Clicked Confirm Payment","failed")
        super.showError(msg)
    }

    override fun showPaymentMethodDetail(data: PaymentMethodDetailResponse) {


        with(data.data) {
            this?.bankName
            accountNumber = this?.accountNumber
            // Inserts a space after every run of four characters, so "1234567890" is shown as
            // "1234 5678 90". A length that is a multiple of four ends with a trailing space.
            findViewById<AppCompatTextView>(R.id.text_account_number).text = this?.accountNumber?.replace("(.{4})".toRegex(), "$1 ")
            findViewById<AppCompatTextView>(R.id.text_account_name).text = "a/n ${this?.accountName}"
            findViewById<AppCompatTextView>(R.id.text_title).text = this?.transferSubtitle
            Glide.with(this@PaymentMethodActivity)
                    .load(this?.logo)
                    .into(findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.image_bank))

            // Guides are copied into title and content pairs, and the adapter also resets which
            // rows are expanded. A null list is passed through as null.
            adapter.setGuidesAndResetExpandedStates(this?.paymentGuides?.map { PaymentMethodResponse.PaymentGuides(it.title, it.content) })
        }
    }

    override fun showPaymentConfirmation(data: PaymentConfirmationResponse) {

        val paymentStatus = data.data?.paymentRequestStatus

        // IN_PROGRESS locks the button and opens home with deeplinkToShowLoan set. DONE opens home
        // without it, and any other status re-enables the button. The success event is logged in
        // all three cases.
        if (paymentStatus == "IN_PROGRESS" ){
            findViewById<AppCompatButton>(R.id.confirmation_button).isEnabled = false
            findViewById<AppCompatButton>(R.id.confirmation_button).text = "Pembayaran sedang diperoses"
            val intentToPreviousPage = IntentNavigator.homeIntent(this)
            intentToPreviousPage.putExtra("deeplinkToShowLoan",true)
            startActivity(intentToPreviousPage)
        }else if (paymentStatus == "DONE"){
            startActivity(IntentNavigator.home(this))
        } else {
            findViewById<AppCompatButton>(R.id.confirmation_button).isEnabled = true
            findViewById<AppCompatButton>(R.id.confirmation_button).text = "Konfirmasi Pembayaran"
        }
        trackRepaymentEvent("Clicked Confirm Payment","success")
    }

    override fun onGuideToggle() {
        // Rebinds every row, not just the one toggled.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        val photoEncode = preferences.encodeFotoPayment
        // A proof photo counts as present when its stored encoded string is non-empty. The tile
        // image is only switched to the done state here, never back.
        val photoState = photoEncode != ""
        if (photoState) findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.img_proof_confirm).setImageResource(R.drawable.ic_add_photo_done_wrapped)
    }

    override fun onDestroy() {
        // The timer is cancelled before super, so it stops before the activity is torn down.
        expiryTimer?.cancel()
        super.onDestroy()
    }


    fun copyToClipboard(text: String) {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        // The toast is shown before the clip is placed on the clipboard.
        Toast.makeText(applicationContext, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
        clipboard.setPrimaryClip(clip)
    }

    fun trackRepaymentEvent(eName:String, stat:String){
        // The event carries a journey list with only "repayment_journey" in it, plus the merchant
        // id and GA id read from preferences.
        val loanIdList: ArrayList<String> = arrayListOf()
        loanIdList.clear()
        loanIdList.add("repayment_journey")
        val properties = EventTrackerModel.Properties(merchantId = preferences.getLoginMerchantId(), gaId = preferences.getGaId())
        val eventTrackerModel = EventTrackerModel(eventName = eName, journey = loanIdList, properties = properties, result = stat)
        eventTracker.trackEvent(eventTrackerModel)
    }

}
