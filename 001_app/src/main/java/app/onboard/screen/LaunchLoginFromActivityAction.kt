/*
 * Starts LoginActivity through an explicit intent; OnboardSetupAction passes this as the second
 * argument to its callback.
 */
package app.onboard.screen

import android.content.Context
import android.content.Intent
import com.teltatix.app.auth.login.LoginActivity

class LaunchLoginFromActivityAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val loginIntent = Intent(context, LoginActivity::class.java)
        context.startActivity(loginIntent)
    }
}
