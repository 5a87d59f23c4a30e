/*
 * Runs the OTP consent screen for a loan transaction. The typed code goes from textPinEntry
 * through ConsentCodeWatcher into consentCode, and the validate button hands it to
 * ConsentPresenter.validateOtp. The presenter answers through the ConsentView overrides here:
 * showVerificationResult, onVerificationRejected, showError and setSubmitEnabled. A validated
 * result either sends a shop-confirm request or returns RESULT_OK to the caller. onSubmitSuccess
 * asks for location permission, may start a location request, logs a success event and opens the
 * home screen.
 */
package com.teltatix.app.stilib.ui.activity.transaction.pririvik

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseDialogActivity
import app.base.LocationPermissionFragment
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.location.LocationClient
import app.navigation.NavigationIntentFactory
import app.network.callback.AwanResponseCompletableErrorHandler
import app.network.callback.AwanResponseCompletableSuccessHandler
import app.pririvik.ConsentCodeWatcher
import app.pririvik.ConsentPresenter
import app.pririvik.ConsentResponseCallback
import app.pririvik.ConsentView
import app.pririvik.LocationReceiver
import app.pririvik.PririVikBaseActivity
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.data.model.response.LoanTransactionShopConfirm
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject


/** Views the synthetic import gave. */
private val PririVikLoanTransactionActivity.buttonValidateOtp: AppCompatButton get() = findViewById(R.id.buttonValidateOtp)
private val PririVikLoanTransactionActivity.containerRootInputOtp: LinearLayout get() = findViewById(R.id.containerRootInputOtp)
private val PririVikLoanTransactionActivity.textChangeNumber: TextView get() = findViewById(R.id.textChangeNumber)
private val PririVikLoanTransactionActivity.textNumber: TextView get() = findViewById(R.id.textNumber)
private val PririVikLoanTransactionActivity.textPinEntry: EditText get() = findViewById(R.id.textPinEntry)
private val PririVikLoanTransactionActivity.textResendOtp: TextView get() = findViewById(R.id.textResendOtp)

@AndroidEntryPoint
class PririVikLoanTransactionActivity :
    PririVikBaseActivity<ConsentPresenter>(), ConsentView {

    // Used only in onSubmitSuccess, to build the home-screen intent.
    @Inject
    lateinit var appRoute: NavigationIntentFactory
    // Filled from preferences in onCreate, then shown in textNumber and passed to the presenter.
    private var phoneNumber: String = ""
    private var pendingNumber: String? = null

    /** The last five-character code typed, which ConsentCodeWatcher keeps. */
    var consentCode: String = ""

    companion object {

        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        phoneNumber = preferences.getPhoneNumber().toString()

        // The presenter is built after phoneNumber is read, because it receives that number, and
        // it takes this activity as its view.
        presenter = ConsentPresenter(
            phoneNumber,
            apiService,
            this
        )
        setContentView(R.layout.activity_privy_consent_loan_transaction)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        intent.getStringExtra("loanApplicationNumber")

        textNumber.text = phoneNumber

        textChangeNumber.setOnClickListener {

        }

        // Resend and validate both go through the nullable presenter, so a tap while it is null
        // does nothing.
        textResendOtp.setOnClickListener {
            presenter?.resendOtp()
        }

        buttonValidateOtp.setOnClickListener {
            presenter?.validateOtp(consentCode)
        }

        // The watcher is attached last, once the layout and its views exist.
        textPinEntry.addTextChangedListener(ConsentCodeWatcher(this))
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        buttonValidateOtp.isEnabled = enabled
    }

    override fun onOtpSent() {
        Snackbar.make(
            containerRootInputOtp,
            getString(R.string.message_otp_sent),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showVerificationResult(response: PrivyVerificationResponse) {
        if (response?.data?.validated == true) {
            // Only a "status" extra equal to "receipt" takes the confirm path. Any other value, or
            // no extra, returns RESULT_OK with an empty Intent and closes the screen.
            if (intent.getStringExtra("status") == "receipt") {
                val transactionId = intent.getStringExtra("trxNumber")
                val model = LoanTransactionShopConfirm(transactionId)

                // Progress is shown before the request starts. The subscription goes into the
                // presenter's disposables, and both success and error are reported to a
                // ConsentResponseCallback built around the same presenter.
                presenter?.let { consentPresenter ->
                    consentPresenter.view.showProgress()
                    val callback = ConsentResponseCallback(consentPresenter)
                    consentPresenter.disposables.add(
                        consentPresenter.repository.service
                            .loanTransactionShopConfirm(model, "CONFIRM_TRANSACTION_BRIDABEX")
                            .ioToMainThread()
                            .subscribeWithCallbacks(
                                AwanResponseCompletableSuccessHandler(callback),
                                AwanResponseCompletableErrorHandler(callback)
                            )
                    )
                }

            } else {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        } else {
            // A response that is not validated, including one with null data, is shown as an
            // error. With no message, an empty string is used.
            showError(response?.data?.message ?: "")
        }
    }

    override fun showError(message: String) {
        // When the screen is not active, nothing happens: no dialog, no failed event, and the
        // typed code is kept.
        if (!isScreenActive()) {
            return
        }
        showAlertDialog(
            title = null,
            message = message,
        )
        // Logs under the same action name as the success path in onSubmitSuccess, with the result
        // "failed".
        trackOtpEvent("Clicked Continue BridaBex OTP", "failed")

        textPinEntry.setText("")
    }

    // Builds one event whose name is the action and whose result is the status. Its journey list
    // holds the single entry "bridabex_journey", and the merchant id and GA id come from
    // preferences.
    fun trackOtpEvent(action: String, status: String) {
        val dimension = ArrayList<String>()
        dimension.clear()
        dimension.add("bridabex_journey")
        val properties = EventTrackerModel.Properties(merchantId = preferences.getLoginMerchantId(), gaId = preferences.getGaId())
        eventTracker.trackEvent(
            EventTrackerModel(
                eventName = action,
                journey = dimension,
                properties = properties,
                result = status
            )
        )
    }

    // Unlike showError, this shows a titled dialog, closes the progress dialog, skips the
    // active-screen check and logs no event. It still clears the typed code.
    override fun onVerificationRejected() {
        val title = getString(R.string.text_title_otp_wrong)
        val message = getString(R.string.text_wording_otp_wrong)
        showAlertDialog(
            title,
            message
        )
        dismissProgressDialog()
        textPinEntry.setText("")
    }

    override fun onSubmitSuccess() {
        // onCheckAgain calls this method again, so the permission request repeats until the
        // onGranted path runs.
        requestLocationPermission(
            onGranted = {
                val storeId = preferences.getLoginMerchantId()
                // Location data is only collected when the remote config switch is on
                if (preferences.prefs.getBoolean("scrapingDataStatusRemoteConfigs", false)
                ) {
                    // A fresh random UUID is made on each start and passed to LocationReceiver
                    // together with the merchant id.
                    val requestId = UUID.randomUUID()
                    LocationClient(
                        baseContext, LocationReceiver(
                            this,
                            storeId, requestId
                        )
                    ).start()
                }
                trackOtpEvent("Clicked Continue BridaBex OTP", "success")
                startActivity(appRoute.createHomeIntent(this))

            },
            onCheckAgain = {
                onSubmitSuccess()
            }
        )
    }
}
