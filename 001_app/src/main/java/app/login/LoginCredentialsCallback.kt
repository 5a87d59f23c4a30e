/*
 * When called with a token, reads the current phone number and password from the activity's cached
 * input views and passes all three to the activity's login.
 */
package app.login

import androidx.appcompat.widget.AppCompatEditText
import app.textwatch.textOf
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.custom.ShowHidePasswordEditText

class LoginCredentialsCallback(val activity: LoginActivity) :
    (String) -> Unit {

    override fun invoke(token: String) {
        activity.login(
            (activity.findCachedViewById(R.id.inputPhoneNumber) as AppCompatEditText).textOf(),
            (activity.findCachedViewById(R.id.inputPassword) as ShowHidePasswordEditText).textOf(),
            token
        )
    }

}
