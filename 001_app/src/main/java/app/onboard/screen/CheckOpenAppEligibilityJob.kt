package app.onboard.screen

import android.content.Context
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

class CheckOpenAppEligibilityJob(
    private val viewModel: OnboardViewModel,
    private val context: Context
) {

    suspend fun invoke() {
        // The location check runs inside viewModel.executeRoutine rather than being called
        // directly.
        viewModel.executeRoutine {
            LocationEligibilityJob(viewModel, context).invoke()
        }
    }
}
