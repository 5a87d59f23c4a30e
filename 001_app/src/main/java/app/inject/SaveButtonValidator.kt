/*
 * Enables the save button only when the given password passes passwordValidator.isValid and the
 * password and confirmation fields match.
 */
package app.inject

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import com.google.android.material.textfield.TextInputEditText

internal class SaveButtonValidator(private val activity: MerchantProfilePasswordActivity) :
    (String) -> Unit {
    override fun invoke(password: String) {
        val saveButton: AppCompatButton = activity.findCachedViewById(R.id.btn_save) as AppCompatButton
        // isValid judges the argument, while passwordsMatch reads both fields; && skips the match
        // check when the argument is invalid.
        saveButton.isEnabled = activity.passwordValidator.isValid(password) &&
                activity.passwordValidator.passwordsMatch(
                    (activity.findCachedViewById(R.id.et_password) as TextInputEditText).text.toString(),
                    (activity.findCachedViewById(R.id.et_confirm_password) as TextInputEditText).text.toString()
                )
    }
}
