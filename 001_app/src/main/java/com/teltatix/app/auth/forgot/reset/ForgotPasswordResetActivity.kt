/*
 * Lets the user set a new password after recovery. The number from the intent fills the id field.
 * The password and confirm fields report changes to handlers built with this activity, and the
 * reset button uses a listener bound to it alongside ResetPasswordPresenter. showLoading locks the
 * inputs around a request and hideLoading unlocks them. onResetSuccess then shows a confirmation
 * dialog.
 */
package com.teltatix.app.auth.forgot.reset

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.textwatch.addTextListener
import app.ui.entrypoints.BaseHiltActivity
import app.ui.entrypoints.ConfirmPasswordChangeHandler
import app.ui.entrypoints.ForgotPasswordResetClickListener
import app.ui.entrypoints.ForgotPasswordResetDialogListener
import app.ui.entrypoints.ForgotPasswordResetEditorListener
import app.ui.entrypoints.PasswordChangeHandler
import app.ui.entrypoints.PasswordRuleViewUpdater
import app.ui.entrypoints.ResetPasswordPresenter
import app.ui.entrypoints.ResetPasswordView
import validation.PasswordValidator
import app.di20.BaseViewModelActivity.Companion.showAlertDialog
import com.teltatix.app.R
import com.teltatix.app.custom.ShowHidePasswordEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordResetActivity : BaseHiltActivity<ResetPasswordPresenter>(), ResetPasswordView {

    /**
     * Looks the view up on every call. No cache is kept.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Public, so objects holding this activity can reach it. Its listener is set in onCreate.
     */
    val passwordValidator = PasswordValidator()

    companion object {
        const val DEFAULT_FLAG = 0

        // Swaps the given view between the enabled and disabled check drawables, depending on
        // valid.
        fun updatePasswordCheckIcon(self: ForgotPasswordResetActivity, view: ImageView, valid: Boolean) {
            view.setImageResource(if (valid) R.drawable.ic_password_check else R.drawable.ic_password_check_disabled)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = ResetPasswordPresenter(authApiService, apiService, this)

        setContentView(R.layout.activity_reset_user)

        enableHomeButton()

        // The number arrives as the mobileNumber extra sent by ForgotPasswordActivity.
        val phoneNumber = intent.getStringExtra("mobileNumber").toString()

        findViewById<AppCompatEditText>(R.id.inputIdNumber).setText(phoneNumber)
        findViewById<ShowHidePasswordEditText>(R.id.inputPassword).addTextListener(false, PasswordChangeHandler(this))
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).addTextListener(false, ConfirmPasswordChangeHandler(this))
        // The keyboard action on the confirm field has its own listener, separate from the reset
        // button.
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).setOnEditorActionListener(
            ForgotPasswordResetEditorListener(this)
        )

        passwordValidator.listener = PasswordRuleViewUpdater(this)

        findViewById<AppCompatButton>(R.id.buttonReset).setOnClickListener(ForgotPasswordResetClickListener(0, this))

    }

    override fun showLoading() {
        // Disables both fields and the button so a second request cannot start while one runs.
        // hideLoading reverses each of these steps.
        findViewById<ShowHidePasswordEditText>(R.id.inputPassword).isEnabled = false
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).isEnabled = false
        findViewById<AppCompatButton>(R.id.buttonReset).isEnabled = false
        findViewById<ProgressBar>(R.id.progressLoading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<AppCompatButton>(R.id.buttonReset).isEnabled = true
        findViewById<ShowHidePasswordEditText>(R.id.inputPassword).isEnabled = true
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).isEnabled = true
        findViewById<ProgressBar>(R.id.progressLoading).visibility = View.GONE
    }

    override fun onResetSuccess() {
        // The dialog has no title, a fixed message, and a button labelled with the login string.
        // Its listener is built with this activity.
        showAlertDialog(
            this,
            null,
            "Kata Sandi berhasil diubah",
            getString(R.string.login),
            ForgotPasswordResetDialogListener(this)
        )
    }

}
