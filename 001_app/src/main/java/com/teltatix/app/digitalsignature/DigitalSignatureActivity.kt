/*
 * Runs the OTP entry screen for a mobile number passed in the intent. DigitalSignaturePresenter
 * does the work and calls back through the DigitalSignatureView methods here. showLoading and
 * onLoadingDone bracket a request with a progress dialog and toggle the verify button, showError
 * clears the entered code, and showOtpResent ends the screen with RESULT_OK. Choosing to change
 * the number ends it with RESULT_CANCELED instead. Analytics events are sent on verify clicks,
 * errors and success, and pending events are flushed before the presenter is disposed.
 */
package com.teltatix.app.digitalsignature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di20.DigitalSignatureMixpanelCallback
import com.teltatix.app.R
import com.teltatix.app.custom.OtpEditText
import com.teltatix.app.network.model.EventTrackerModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import app.activity.clicks.DigitalSignaturePresenter
import app.activity.clicks.DigitalSignatureView
import app.activity.clicks.HiltActivityBase
import app.activity.clicks.OtpTextWatcher
import androidx.lifecycle.lifecycleScope
import app.activity.clicks.ResendOtpClickListener
import app.activity.clicks.VerifyOtpClickListener

@AndroidEntryPoint
class DigitalSignatureActivity : HiltActivityBase<DigitalSignaturePresenter>(), DigitalSignatureView {
    var mobileNumber: String? = null
    @JvmField var otpType: String? = null
    var pendingMessage: String? = null
    var otp: String? = null

    // Views already looked up, keyed by id
    private val cachedViews = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findCachedView call, because lookups go through
        // findViewById on this content.
        setContentView(R.layout.activity_input_otp_v2)
        enableHomeButton()
        //intent data
        mobileNumber = intent.getStringExtra("mobileNumber")
        otpType = intent.getStringExtra("type")
        // Created after the extras are read so that it gets the number. A missing "mobileNumber"
        // extra becomes an empty string here, while the number text view is left empty.
        presenter = DigitalSignaturePresenter(mobileNumber ?: "",authApiService,this)

        findCachedView<AppCompatTextView>(R.id.textNumber).text = mobileNumber
        findCachedView<AppCompatTextView>(R.id.textChangeNumber).setOnClickListener {
            val resultIntent = Intent()
            setResult(Activity.RESULT_CANCELED, resultIntent)
            finish()
        }
        findCachedView<AppCompatButton>(R.id.textResendOtp).setOnClickListener(ResendOtpClickListener(0, this))
        findCachedView<AppCompatButton>(R.id.buttonValidateOtp).setOnClickListener {
            trackOtpEvent("Clicked Otp Verification", "success")
            VerifyOtpClickListener(0, this).onClick(it)
            // The button stays disabled until onLoadingDone or setVerifyEnabled turns it back on,
            // which blocks repeated submits meanwhile.
            findCachedView<AppCompatButton>(R.id.buttonValidateOtp).isEnabled =
                false
        }

        // add listener for otp input
        findCachedView<OtpEditText>(R.id.textPinEntry).addTextChangedListener(OtpTextWatcher(this))

    }

    override fun onDestroy() {
        // Flush mixpanel events
        featureFlagConfig.mixPanel(lifecycleScope, DigitalSignatureMixpanelCallback({ flush() }, this))
        presenter?.dispose()
        super.onDestroy()
    }

    override fun setVerifyEnabled(isEnabled: Boolean) {
        findCachedView<AppCompatButton>(R.id.buttonValidateOtp).isEnabled = isEnabled
    }

    override fun showSignatureSaved() {
        // Show confirmation UI
        showSnackbar(this, findCachedView<ConstraintLayout>(R.id.containerRootInputOtp),getString(R.string.message_otp_sent))
    }

    override fun onLoadingDone() {
        dismissProgressDialog()
        findCachedView<AppCompatButton>(R.id.buttonValidateOtp).isEnabled = true
    }

    override fun showLoading() {
        showProgressDialog(this)
        findCachedView<AppCompatButton>(R.id.buttonValidateOtp).isEnabled = false
    }

    override fun showError(message: String) {
        // Returns without tracking or showing a dialog once the activity is no longer active, so
        // callbacks that arrive after that do nothing.
        if (!isActivityActive()) return
        trackOtpEvent("Clicked Validate OTP", "failed")
        showAlertDialog(this, null, message)
        // Emptying the field makes the user type the code again after a failure.
        findCachedView<OtpEditText>(R.id.textPinEntry).setText("")
    }

    override fun showOtpResent() {
        trackOtpEvent("Clicked Validate OTP", "success")
        val resultIntent = Intent()
        resultIntent.putExtra("mobileNumber", mobileNumber)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


    private fun trackOtpEvent(event: String?, status: String?) {
        val categories = ArrayList<String>()
        categories.clear()
        categories.add("sign_up")

        // Null when no "type" extra was given. Otherwise it is lowercased with the default locale,
        // so a type "ABC" is sent as "abc".
        val action = otpType?.lowercase(Locale.getDefault())

        val properties = EventTrackerModel.Properties(
            preferences.getLoginMerchantId(),
            null,
            preferences.getGaId()
        )

        // A null event name falls back to "Clicked Validate OTP", and the category list always
        // holds just "sign_up".
        val eventModel = EventTrackerModel(
            event ?: "Clicked Validate OTP",
            categories,
            null,
            properties,
            status,
            action
        )

        eventTracker.track(eventModel)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var cached = cachedViews[id]
        // Only views that are found are cached, so an id missing from the layout is looked up
        // again on every call.
        if (cached == null) {
            cached = findViewById<View>(id)
            if (cached != null) {
                cachedViews[id] = cached
            }
        }
        return cached as T
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
