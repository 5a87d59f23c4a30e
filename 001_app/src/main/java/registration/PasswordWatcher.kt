package registration

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.auth.register.user.RegisterUserActivity

/**
 * Edits of the password field: the register button is enabled only while the password has at least
 * 8 characters and the confirmation matches it.
 */
class PasswordWatcher(private val activity: RegisterUserActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<AppCompatButton>(R.id.buttonRegister).isEnabled =
            RegisterUserActivity.isPasswordValid(activity)
    }
}
