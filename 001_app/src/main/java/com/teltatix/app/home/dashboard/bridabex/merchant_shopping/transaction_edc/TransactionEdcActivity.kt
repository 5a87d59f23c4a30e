/*
 * Drives the BridaBex EDC payment screen: it checks a handshake transaction, lets the user pick a
 * tenor, and passes the collected values to LoanEdcConfirmationActivity. onResume and the next
 * button both fetch the handshake through the presenter's repository, and the result arrives in
 * showHandShakeResult. When the handshake is valid, that method starts a last-loan fetch.
 * openLoanConfirmation, the cancel dialog and cancelReminderAndGoHome each cancel the same
 * reminder alarm (request code 1000) and disable TransactionBootReceiver. Tenor, billing cycle and
 * amounts live in fields that different callbacks fill in and that are later sent on as extras.
 */
package com.teltatix.app.home.dashboard.bridabex.merchant_shopping.transaction_edc

import ac.HandShakeCallback
import ac.LastLoanCallback
import ac.PresenterActivity
import ac.TransactionDoneDialogListener
import ac.TransactionEdcPresenter
import ac.TransactionEdcView
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b10.PendingIntentCompat
import com.teltatix.app.R
import com.teltatix.app.alarm.TransactionBootReceiver
import com.teltatix.app.alarm.TransactionBroadcast
import com.teltatix.app.stilib.ui.activity.transaction.edc.confirmation.LoanEdcConfirmationActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.HandShakeTransactionResponse
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.SubmissionConfigResponse
import dagger.hilt.android.AndroidEntryPoint
import app.format.CurrencyFormatter
import o00.NumberUtils
import v8.KycRouter
import xb.TenorInstallmentAdapter

/**
 * Serves as the presenter's view and as the tenor list's selection listener, so both network
 * results and row taps land in this class.
 */
@AndroidEntryPoint
class TransactionEdcActivity : PresenterActivity<TransactionEdcPresenter>(), TransactionEdcView,
        TenorInstallmentAdapter.TenorInstallmentListener {

    companion object {
        /**
         * Zero fallback for totalAmount when the loan recap has none.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays 0.0 until openLoanConfirmation runs, so the view event sent from onCreate always
     * reports a zero amount.
     */
    private var totalAmount = 0.toDouble()
    /**
     * Written from two places: showHandShakeResult parses it from approvedTenor, and
     * onTenorSelected overwrites it with the row position. Whichever runs last is what gets sent
     * on.
     */
    private var tenorValue: Int? = 0
    /**
     * Handshake amount, kept apart from the recap's trxAmount; it is 0.0 when the handshake
     * carries no amount.
     */
    private var trxAmountTemp:Double = 0.toDouble()

    /**
     * Gates the next button, which is enabled only after the user taps a tenor row.
     */
    private var tenorSelected: Boolean = false
    private var billingCycleRequested: String? = ""
    private lateinit var tenorInstallmentAdapter: TenorInstallmentAdapter
    /**
     * Null when the launching intent lacks the extra, in which case onResume fetches nothing.
     */
    private var handShakeId: String? = ""
    private var source: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before any listener is set, because every click and callback
        // path below dereferences it with !!.
        presenter = TransactionEdcPresenter(apiService, this)
        setContentView(R.layout.activity_transaction_edc)
        showToolbarBackButton(true)
        setToolbarTitle("Pembayaran BridaBex")


        handShakeId = intent.getStringExtra("handShakeId")
        source = intent.getStringExtra("source")

        val nextButton = findViewById<AppCompatButton>(R.id.button_next_payment)

        // Reads the id again from the current intent rather than the field, then keeps the fetch's
        // disposable in the presenter's disposables.
        nextButton.setOnClickListener {

            presenter?.view?.showLoading()


            val handShakeId = intent?.getStringExtra("handShakeId")

            presenter?.repository?.apply {
                fetchHandShakeTransaction(
                    handShakeId,
                    HandShakeCallback(presenter!!)
                ).let {
                    presenter!!.disposables.add(it)
                }
            }
        }

        val cancelButton = findViewById<AppCompatButton>(R.id.button_cancel_transaction)

        cancelButton.setOnClickListener {

            // Only the positive button tears down the reminder and goes home; the negative button
            // just closes the dialog and leaves every state untouched.
            val dialog = AlertDialog.Builder(this)
                .setTitle("Batalkan")
                .setMessage("Apakah Anda yakin membatalkan transaksi?")
                .setPositiveButton(R.string.batal) { _, _ ->
            val intent = Intent(this, TransactionBroadcast::class.java)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The intent and request code 1000 must match those used when the alarm was scheduled.
            // With FLAG_NO_CREATE the lookup gives null when nothing matches, which the let below
            // guards.
            val pendingIntent = PendingIntentCompat.getBroadcast(this,
                1000, intent, PendingIntent.FLAG_NO_CREATE)

            // cancel the alarm manager
            pendingIntent?.let {
                alarmManager.cancel(pendingIntent)
            }

            // Disable our BootReceiver
            val receiver = ComponentName(this, TransactionBootReceiver::class.java)
            // Disabling the component persists across restarts, and DONT_KILL_APP keeps the
            // process alive. This runs only once the user confirms the cancellation.
            packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

                    // Unlike the home button on the success screen, this path does not call
                    // finish, so this activity stays on the back stack.
                    val i = KycRouter.intentFor(this)
                    startActivity(i)
                    Toast.makeText(applicationContext,android.R.string.yes, Toast.LENGTH_SHORT).show()
                }
                .setNegativeButton(android.R.string.no) { dialog, which ->
                    dialog.dismiss()
                }
                .create()
            dialog.show()

        }

        // init recyclerview
        tenorInstallmentAdapter = TenorInstallmentAdapter(this, this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.tenor_rv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.tenor_rv).adapter = tenorInstallmentAdapter
        // This must follow setContentView, because trackScreenEvent reads the sales_help_cb
        // checkbox from the layout.
        trackScreenEvent("Viewed BridaBex", source)

    }

    /**
     * selectedPosition sits on the adapter's companion and outlives this activity. Setting it to
     * -1 keeps a later instance of this screen from starting with this one's row selected.
     */
    override fun onDestroy() {
        super.onDestroy()
        // the adapter must have been set up before its selection is reset
        tenorInstallmentAdapter.let { TenorInstallmentAdapter.selectedPosition = -1 }
    }

    /**
     * Runs on first launch and again on every return, for example from
     * LoanEdcConfirmationActivity, so the handshake is checked afresh each time the screen comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        handShakeId?.let {

            presenter?.view?.showLoading()

            presenter?.repository?.apply {
                fetchHandShakeTransaction(
                    it,
                    HandShakeCallback(presenter!!)
                ).let {
                    presenter!!.disposables.add(it)
                }
            }
        }
    }

    /**
     * Replaces the adapter's rows with the config's tenor variants.
     */
    override fun showSubmissionConfig(config: SubmissionConfigResponse.SubmissionConfig) {
        tenorInstallmentAdapter.updateTenors(config.tenorVariants)
    }

    /**
     * Only an explicit valid == true goes forward; a null data or null valid counts as invalid and
     * shows the finished-transaction dialog.
     */
    override fun showHandShakeResult(data: HandShakeTransactionResponse) {
        if(data.data?.valid == true) {
            trxAmountTemp = data.data?.trxAmount ?: 0.0
            findViewById<AppCompatTextView>(R.id.tv_supplier_name).text = data.data?.supplierName
            findViewById<AppCompatTextView>(R.id.tv_amount_request).text = CurrencyFormatter.format(data.data?.trxAmount)

            var approveTenor = data.data?.approvedTenor
            var facilityType = data.data?.facilityType
            var tenorValue:Int?

            val tenorSplit = data.data?.approvedTenor?.split(":d")

            if(tenorSplit?.isNotEmpty() == true){
                // this. is needed because the local tenorValue above shadows the field. If parsing
                // gives null, the field becomes 0.
                this.tenorValue = NumberUtils.parseIntOrNull(tenorSplit[0]) ?: 0
            }

            // A second loading indicator covers the chained last-loan fetch that follows a valid
            // handshake.
            presenter?.view?.showLoading()

            presenter?.repository?.apply {
                fetchLastLoanTransaction(
                    LastLoanCallback (presenter!!)
                ).let {
                    presenter!!.disposables.add(it)
                }
            }
        } else{
            showAlertDialog(
                message = getString(R.string.text_wording_transaction_done),
                positiveButtonText = getString(R.string.ok),
                positiveButtonClickListener = TransactionDoneDialogListener(this)
            )
        }
    }

    /**
     * Tears down every reminder before leaving: it cancels the alarm, disables the boot receiver,
     * and clears notifications. It then copies the loan recap into extras for the confirmation
     * screen.
     */
    override fun openLoanConfirmation(lastLoanTransactionResponse: LastLoanTransactionResponse) {



        //cancel the alarm broadcast
        val intent = Intent(this, TransactionBroadcast::class.java)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntentCompat.getBroadcast(this,
            1000, intent, PendingIntent.FLAG_NO_CREATE)

        // cancel the alarm manager
        pendingIntent?.let {
            alarmManager.cancel(pendingIntent)
        }

        // Disable our BootReceiver
        val receiver = ComponentName(this, TransactionBootReceiver::class.java)
        packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // cancelAll removes every notification this app has posted, not only the reminder.
        notificationManager.cancelAll()

        val trxDate : String? = lastLoanTransactionResponse.data?.transactionRecap?.trxDate
        val dueDate : String? = lastLoanTransactionResponse.data?.transactionRecap?.dueDate
        val trxAmount : Double? = lastLoanTransactionResponse.data?.transactionRecap?.trxAmount
        val adminFee : Double? = lastLoanTransactionResponse.data?.transactionRecap?.adminFee
        // Stored on the field rather than a local, so later trackScreenEvent calls report this
        // total.
        totalAmount = lastLoanTransactionResponse.data?.transactionRecap?.totalAmount ?: DEFAULT_VALUE.toDouble()
        val trxNumber : String? = lastLoanTransactionResponse.data?.trxNumber
        val supplierId : String? = lastLoanTransactionResponse.data?.supplierId
        val supplierName : String? = lastLoanTransactionResponse.data?.supplierName
        val loanDocumentUrl: String? = lastLoanTransactionResponse.data?.transactionRecap?.loanDocumentUrl

        val intent2 = Intent(this, LoanEdcConfirmationActivity::class.java)
        intent2.putExtra("trxDate", trxDate)
        intent2.putExtra("dueDate", dueDate)
        intent2.putExtra("trxAmount", trxAmount)
        intent2.putExtra("adminFee", adminFee)
        intent2.putExtra("totalAmount", totalAmount)
        intent2.putExtra("trxNumber", trxNumber)
        intent2.putExtra("supplierId", supplierId)
        intent2.putExtra("supplierName", supplierName)
        intent2.putExtra("loanDocumentUrl", loanDocumentUrl)
        intent2.putExtra("billingCycleRequested",billingCycleRequested)
        // This sends the field as showHandShakeResult set it from approvedTenor; without an
        // approvedTenor it keeps the adapter position that onTenorSelected stored.
        intent2.putExtra("tenorValue",tenorValue)
        // Sent next to the recap's trxAmount, so the confirmation screen gets both the handshake
        // amount and the recap amount.
        intent2.putExtra("trxAmountTemp",trxAmountTemp)
        intent2.putExtra("handShakeId", handShakeId)
        intent2.putExtra("cashbackAmount",lastLoanTransactionResponse.data?.transactionRecap?.cashbackAmount)
        intent2.putExtra("bankName", lastLoanTransactionResponse.data?.transactionRecap?.bankName)
        intent2.putExtra("accountNumber", lastLoanTransactionResponse.data?.transactionRecap?.accountNumber)
        intent2.putExtra("loanApplicationNumber",lastLoanTransactionResponse.data?.loanApplicationNumber)
        // No finish here, so returning from confirmation brings back this screen, and onResume
        // re-checks the handshake.
        startActivity(intent2)
    }

    /**
     * Stores the adapter position, not a parsed tenor. For example, tapping the third row sets
     * tenorValue to 2, replacing whatever approvedTenor gave.
     */
    override fun onTenorSelected(position: Int, billingCycle: String?) {

        tenorValue = position
        billingCycleRequested = billingCycle
        tenorSelected = true
        val nextButton = findViewById<AppCompatButton>(R.id.button_next_payment)
        nextButton.isEnabled = tenorSelected
    }

    /**
     * Rebinds the whole list, which redraws the selection mark that lives in the adapter's shared
     * selectedPosition.
     */
    override fun refreshTenorList() {
        tenorInstallmentAdapter.notifyDataSetChanged()
    }

    /**
     * Does the same alarm cancel and receiver disable as the cancel dialog, but shows no toast and
     * clears no notifications.
     */
    override fun cancelReminderAndGoHome(){
        // cancel the alarm broadcast
        val intent = Intent(this, TransactionBroadcast::class.java)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent =
            PendingIntentCompat.getBroadcast(this, 1000, intent, PendingIntent.FLAG_NO_CREATE)

        pendingIntent?.let {
            alarmManager.cancel(pendingIntent)
        }

        // Disable our BootReceiver
        val receiver = ComponentName(this, TransactionBootReceiver::class.java)
        packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        val i = KycRouter.intentFor(this)
        startActivity(i)
    }

    /**
     * The payload always holds the single entry "bridabex_journey". The properties take user and
     * merchant ids from preferences, the current totalAmount and billing cycle, and the checkbox
     * state at the moment of the call.
     */
    fun trackScreenEvent(eventName: String?, screenName: String?) {

        val mPayload = ArrayList<String>()
        mPayload.clear()
        mPayload.add("bridabex_journey")


        val properties =
            EventTrackerModel.Properties(preferences.userId,
                null,
                preferences.merchantId,
                totalAmount,
                billingCycleRequested, findViewById<CheckBox>(R.id.sales_help_cb).isChecked)
        val eventModel = EventTrackerModel(eventName, mPayload, screenName, properties)
        eventTracker.sendEvent(eventModel)
    }

}
