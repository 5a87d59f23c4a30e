/*
 * Given the confirmation text, checks it against the main password field of the reset screen. The
 * reset button is enabled only when the main password passes the activity's validator and matches
 * the confirmation. A mismatch error is then shown on the confirm layout or cleared. The main
 * password is read fresh from its view on every call, so this mirrors PasswordChangeHandler with
 * the two inputs' roles swapped.
 */
package app.ui.entrypoints

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.forgot.reset.ForgotPasswordResetActivity
import com.teltatix.app.custom.ShowHidePasswordEditText
import com.google.android.material.textfield.TextInputLayout

class ConfirmPasswordChangeHandler(private val activity: ForgotPasswordResetActivity) : Function1<String, Unit> {
  override fun invoke(text: String) {
                val btFinish = activity.findViewById<AppCompatButton>(R.id.buttonReset)

                // Both checks must hold: a confirmation that matches a password the validator
                // rejects still leaves the button disabled.
                val isPasswordValid: Boolean = activity.passwordValidator.isValid(activity.findViewById<ShowHidePasswordEditText>(R.id.inputPassword).text.toString()) && ( activity.passwordValidator.passwordsMatch(
                    text,
                    activity.findViewById<ShowHidePasswordEditText>(R.id.inputPassword).text.toString()
                ))
                btFinish.isEnabled = isPasswordValid

                // If Reenter password not same with password
                val passwordReEnter = text
                // An empty confirmation clears the error instead of reporting a mismatch, so an
                // untouched field shows no error.
                if (passwordReEnter.isNotEmpty()) {
                    if (passwordReEnter != activity.findViewById<ShowHidePasswordEditText>(R.id.inputPassword).text.toString()) {
                        // Assigning a non-null error on a TextInputLayout turns its error display
                        // on; the else branches turn it off again.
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
