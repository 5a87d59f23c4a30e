/*
 * Runs the four-box OTP step of a phone number change. It builds OtpChangePresenter, gives it the
 * number from the "mobileNumber" extra, and attaches separate listener objects for typing, keys,
 * resend, change-number and validate. The presenter reports back through the OtpChangeView
 * methods, which toggle the validate button and show snackbars or alert dialogs. The "dataProfile"
 * extra is the JSON that SecurityQuestionActivity writes with Gson, parsed back here into a
 * ChangeNumberRequest.
 */
package com.teltatix.app.auth.changenumber.otp

import android.view.View
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.custom.AwanEditText
import com.teltatix.app.network.model.request.ChangeNumberRequest
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.Gson
import javax.inject.Inject
import app.otp.ActivityClickListener
import app.otp.ChangeNumberExitDialogListener
import app.otp.ChangeNumberOtpClickListener
import app.otp.ConfirmDialogClickListener
import app.otp.InjectableActivity
import app.otp.OtpActionClickListener
import app.otp.OtpChangePresenter
import app.otp.OtpChangeView
import app.otp.OtpEditorActionListener
import app.otp.OtpKeyListener
import app.otp.OtpTextWatcher

@AndroidEntryPoint
class ChangeNumberOtpActivity : InjectableActivity<OtpChangePresenter>(), OtpChangeView {
    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Calls findViewById again on every use; nothing is cached.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    @Inject
    lateinit var gson: Gson
    /**
     * Order matters: each box's position in this list is the index passed to its OtpTextWatcher
     * and OtpKeyListener.
     */
    lateinit var otpInputs: List<@JvmSuppressWildcards AwanEditText>
    lateinit var changeNumberRequest: ChangeNumberRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before setContentView from the API services held by the base class; the next
        // line needs it to be set.
        presenter = OtpChangePresenter(authApiService, apiService, this)
        setContentView(R.layout.activity_change_phone_number)
        // Is null if the caller did not put the extra.
        presenter?.phoneNumber = intent.getStringExtra("mobileNumber")
        otpInputs = listOf(
            findViewById(R.id.inputOtp1),
            findViewById(R.id.inputOtp2),
            findViewById(R.id.inputOtp3),
            findViewById(R.id.inputOtp4)
        )

        // Expects the same shape that gson.toJson produces in
        // SecurityQuestionActivity.onNumberChanged, which sends this extra.
        changeNumberRequest = gson.fromJson(
            intent.getStringExtra("dataProfile"),
            ChangeNumberRequest::class.java
        )

        findViewById<AppCompatTextView>(R.id.textNumber).text = intent.getStringExtra("mobileNumber")

        enableHomeButton()

        findViewById<AppCompatTextView>(R.id.textChangeNumber)
            .setOnClickListener(ActivityClickListener(this, 0))

        findViewById<AppCompatButton>(R.id.textResendOtp)
            .setOnClickListener(OtpActionClickListener(this, 0))

        findViewById<AppCompatButton>(R.id.buttonValidateOtp)
            .setOnClickListener(ChangeNumberOtpClickListener(this))

        // Only the fourth box gets the editor-action listener.
        findViewById<AwanEditText>(R.id.inputOtp4)
            .setOnEditorActionListener(OtpEditorActionListener(this))

        otpInputs.forEachIndexed { index, editText ->
            editText.addTextChangedListener(OtpTextWatcher(index, this))
        }

        otpInputs.forEachIndexed { index, editText ->
            editText.setOnKeyListener(OtpKeyListener(index, this))
        }
    }

    /**
     * Validate stays disabled while loading; hideLoading turns it back on regardless of its
     * earlier state.
     */
    override fun showLoading() {
        showProgressDialog(this)
        findViewById<AppCompatButton>(R.id.buttonValidateOtp).isEnabled = false
    }

    override fun hideLoading() {
        dismissProgressDialog()
        findViewById<AppCompatButton>(R.id.buttonValidateOtp).isEnabled = true
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        findViewById<AppCompatButton>(R.id.buttonValidateOtp).isEnabled = enabled
    }

    /**
     * Shows the message as a snackbar on containerRootInputOtp, not as a dialog.
     */
    override fun showErrorDialog(message: String) {
        val rootContainerInputOtp = findViewById<RelativeLayout>(R.id.containerRootInputOtp)
        showSnackbar(this, rootContainerInputOtp, message)
    }

    override fun showError(message: String) {
        showAlertDialog(
            this,
            message = message,
            positiveText = getString(R.string.ok),
            listener = ConfirmDialogClickListener(this, 0)
        )
    }

    /**
     * Only announces that an OTP was sent; it neither finishes the activity nor sets a result.
     */
    override fun finishWithResult() {
        val rootContainerInputOtp = findViewById<RelativeLayout>(R.id.containerRootInputOtp)
        showSnackbar(this, rootContainerInputOtp, getString(R.string.message_otp_sent))
    }

    /**
     * Confirming this dialog is handled by ChangeNumberExitDialogListener.
     */
    override fun showSuccess() {
        showAlertDialog(
            this,
            title = getString(R.string.text_title_congrats_change_number),
            message = getString(R.string.text_desc_congrats_change_number),
            positiveText = getString(R.string.ok),
            listener = ChangeNumberExitDialogListener(this)
        )
    }
}
