/*
 * Runs the given Job-starting action, then passes callback a GPS-check action and a login-launch
 * action, in that order, for the caller to wire up.
 */
package app.onboard.screen

import android.content.Context
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import kotlinx.coroutines.Job

class OnboardSetupAction(
    private val action: () -> Job,
    private val context: Context,
    private val viewModel: OnboardViewModel,
    private val callback: (() -> Unit, () -> Unit) -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
        callback(
            EnsureGpsEnabledAction(context, viewModel),
            LaunchLoginFromActivityAction(context)
        )
    }
}
