/*
 * Recomputes whether the save button is enabled. The password field must pass
 * passwordValidator.isValid, and the password and confirmation fields must match.
 */
package app.inject

import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.profile.password.MerchantProfilePasswordActivity
import com.google.android.material.textfield.TextInputEditText

internal class SaveButtonEnabler(private val activity: MerchantProfilePasswordActivity) :
    (String) -> Unit {
    override fun invoke(password: String) {
        val saveButton: AppCompatButton = activity.findCachedViewById(R.id.btn_save) as AppCompatButton
        // Both checks read the fields' current text on every call, and && runs passwordsMatch only
        // after isValid succeeds.
        saveButton.isEnabled = activity.passwordValidator.isValid(
            (activity.findCachedViewById(R.id.et_password) as TextInputEditText).text.toString()
        ) && activity.passwordValidator.passwordsMatch(
            (activity.findCachedViewById(R.id.et_password) as TextInputEditText).text.toString(),
            (activity.findCachedViewById(R.id.et_confirm_password) as TextInputEditText).text.toString()
        )
    }
}
