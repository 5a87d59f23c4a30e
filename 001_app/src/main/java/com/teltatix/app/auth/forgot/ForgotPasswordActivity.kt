/*
 * Runs the first step of password recovery. The phone field and the check button get listeners
 * bound to this activity, and a ForgotPasswordPresenter does the work. navigateToOtp, the
 * ForgotPasswordView callback, opens DigitalSignatureActivity. If that screen returns OK, the
 * returned number goes to ForgotPasswordResetActivity and this screen closes. onResume runs the
 * access check again on every return.
 */
package com.teltatix.app.auth.forgot

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.lambdas.MaintenanceRedirect
import app.ui.listeners.AuthActionClickListener
import app.ui.listeners.ForgotPasswordClickListener
import app.ui.listeners.ForgotPasswordPresenter
import app.ui.listeners.ForgotPasswordView
import app.ui.listeners.HiltActivityBase
import app.ui.listeners.PhoneNumberEditorActionListener
import app.ui.listeners.PhoneNumberWatcher
import com.teltatix.app.R
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity
import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordActivity : HiltActivityBase<ForgotPasswordPresenter>(), ForgotPasswordView {
    companion object {
        const val CLASS_INIT = 0
    }


    /**
     * Looks the view up on every call. No cache is kept.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onResume() {
        super.onResume()
        appConfig.checkAccess(MaintenanceRedirect(this, appConfig))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built before the layout and listeners, so anything they trigger finds the presenter
        // already set.
        presenter = ForgotPasswordPresenter(authApiService, apiService, this)

        setContentView(R.layout.activity_forgot_password_v2)

        enableHomeButton()

        enableHomeButton()

        findViewById<AppCompatEditText>(R.id.inputPhoneNumber).addTextChangedListener(PhoneNumberWatcher(this))
        findViewById<AppCompatEditText>(R.id.inputPhoneNumber).setOnEditorActionListener(PhoneNumberEditorActionListener(this))
        findViewById<AppCompatButton>(R.id.buttonCheck).setOnClickListener(ForgotPasswordClickListener(0, this))
        findViewById<TextView>(R.id.textChangeNumber).setOnClickListener(AuthActionClickListener(0, this))
    }

    override fun navigateToOtp() {
        val inputPhone = findViewById<AppCompatEditText>(R.id.inputPhoneNumber)
        // Reads the field when called, so the number sent is whatever is typed at that moment.
        val phoneNumber = inputPhone.getText().toString()
        val intent = Intent(this, DigitalSignatureActivity::class.java)
        intent.putExtra("mobileNumber", phoneNumber)
        intent.putExtra("type", "FORGOT_PASSWORD")
        // onActivityResult matches request code 12 to continue the flow.
        startActivityForResult(intent, 12)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK. Any other code or result only reaches super.
        if (requestCode == 12 && resultCode == -1) {
            // Uses the number handed back by the verification screen, not the typed one. If no
            // data comes back, it becomes an empty string.
            val mobileNumber = data?.getStringExtra("mobileNumber") ?: ""
            val intent = Intent(this, ForgotPasswordResetActivity::class.java)
            intent.putExtra("mobileNumber", mobileNumber)
            startActivity(intent)
            // Finishing removes this screen, so pressing back on the reset screen does not return
            // here.
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
