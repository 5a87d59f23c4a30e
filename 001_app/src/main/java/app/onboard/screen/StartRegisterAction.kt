/*
 * Runs onSuccess (the sheet-hiding action in OnboardScreen), then starts RegisterActivity while
 * the hide animation may still be running.
 */
package app.onboard.screen

import android.content.Context
import android.content.Intent
import com.teltatix.app.auth.register.RegisterActivity
import kotlinx.coroutines.Job

class StartRegisterAction(private val onSuccess:() -> Job, private val context: Context) : () -> Unit {
    override fun invoke() {
        onSuccess()
        context.startActivity(
            Intent(context, RegisterActivity::class.java)
        )
    }
}
