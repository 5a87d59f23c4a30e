/*
 * Callable action that opens RegisterActivity from the captured context by delegating invoke to a
 * lambda.
 */
package app.onboard.screen

import android.content.Context
import android.content.Intent
import com.teltatix.app.auth.register.RegisterActivity

internal class StartRegisterActivityAction(
    private val context: Context
) : () -> Unit by ({
    context.startActivity(
        Intent(
            context,
            RegisterActivity::class.java
        )
    )
})
