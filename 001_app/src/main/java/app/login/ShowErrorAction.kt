/*
 * When invoked, shows the generic something-went-wrong string through the activity's
 * showErrorMessage.
 */
package app.login

import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity

class ShowErrorAction(val activity: LoginActivity) : () -> Unit {

    override fun invoke() {
        activity.showErrorMessage(activity.getString(R.string.text_something_went_wrong))
    }

}
