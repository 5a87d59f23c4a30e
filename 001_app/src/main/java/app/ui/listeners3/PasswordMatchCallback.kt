package app.ui.listeners3

import app.textwatch.textOf
import com.teltatix.app.R
import com.teltatix.app.auth.register.user.RegisterUserActivity
import com.teltatix.app.custom.ShowHidePasswordEditText

/**
 * Registers the number the screen was opened for (its "mobileNumber" extra) with the typed
 * password once the messaging token arrives.
 */
class PasswordMatchCallback(private val activity: RegisterUserActivity) : (String) -> Unit {
    override fun invoke(token: String) {
        activity.registerUser(
            activity.intent.getStringExtra("mobileNumber"),
            activity.findViewById<ShowHidePasswordEditText>(R.id.inputPassword).textOf(),
            token
        )
    }
}

/** A failed token fetch shows the generic error message. */
class RegisterOptionBinding(private val activity: RegisterUserActivity) : () -> Unit {
    override fun invoke() {
        activity.showError(activity.getString(R.string.text_something_went_wrong))
    }
}
