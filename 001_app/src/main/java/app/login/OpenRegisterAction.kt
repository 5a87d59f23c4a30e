/*
 * When invoked, starts RegisterActivity from the login activity without finishing the login
 * activity.
 */
package app.login

import android.content.Intent
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.auth.register.RegisterActivity

class OpenRegisterAction(val activity: LoginActivity) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, RegisterActivity::class.java))
    }

}
