package app.onboard.screen

import android.content.Context
import app.common.launchRequest
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

class CheckOpenAppEligibilityJob(
    private val viewModel: OnboardViewModel,
    private val context: Context
) {

    suspend fun invoke() {
        // The location check runs inside viewModel.launchRequest rather than being called
        // directly.
        viewModel.launchRequest {
            LocationEligibilityJob(viewModel, context).invoke()
        }
    }
}
