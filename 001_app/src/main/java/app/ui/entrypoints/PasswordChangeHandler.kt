/*
 * Given the main password text, the reset button is enabled only when that text passes the
 * activity's validator and matches the current confirm-password field. A mismatch error is set on
 * the confirm layout when the confirmation is non-empty and differs, and is cleared otherwise. The
 * confirmation is read from its view on each call rather than stored.
 */
package app.ui.entrypoints

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity
import com.teltatix.app.custom.ShowHidePasswordEditText
import com.google.android.material.textfield.TextInputLayout

class PasswordChangeHandler(private val activity: ForgotPasswordResetActivity) : Function1<String, Unit> {
  override fun invoke(text: String) {
                val btFinish = activity.findViewById<AppCompatButton>(R.id.buttonReset)

                // The validity rules run on the new text itself, while matching uses whatever the
                // confirm field holds now.
                val isPasswordValid: Boolean = activity.passwordValidator.isValid(text) && ( activity.passwordValidator.passwordsMatch(
                    text,
                    activity.findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).text.toString()
                ))
                btFinish.isEnabled = isPasswordValid

                // If Reenter password not same with password
                val passwordReEnter = activity.findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).text.toString()
                // With an empty confirmation no error is shown, even though the button state still
                // depends on passwordsMatch.
                if (passwordReEnter.isNotEmpty()) {
                    if (passwordReEnter != text) {
                        activity.findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword).error = activity.getString(R.string.text_error_password_not_same)
                    }
                    else {
                        activity.findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword).isErrorEnabled = false
                    }
                }
                else {
                    activity.findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword).isErrorEnabled = false
                }
            }
      }
