/*
 * After each edit, enables the next button only when the phone field starts with "08" and has at
 * least 8 characters, and the password field has at least 4. Both fields are re-read from the
 * activity's cached views, so the rule is the same whichever field this watcher is attached to.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.custom.ShowHidePasswordEditText

class LoginButtonWatcher(val activity: LoginActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * A null editable leaves the button as it was. For example, "0812345" has 7 characters, so the
     * button stays disabled even with a valid password.
     */
    override fun afterTextChanged(editable: Editable?) {
        // An emptied field disables the button.
        if (editable != null) {
            (activity.findCachedViewById(R.id.buttonNext) as AppCompatButton).isEnabled =
                (activity.findCachedViewById(R.id.inputPhoneNumber) as AppCompatEditText).text.toString().startsWith("08") &&
                    (activity.findCachedViewById(R.id.inputPhoneNumber) as AppCompatEditText).text.toString().length >= 8 &&
                    (activity.findCachedViewById(R.id.inputPassword) as ShowHidePasswordEditText).text.toString().length >= 4
        }
    }

}
