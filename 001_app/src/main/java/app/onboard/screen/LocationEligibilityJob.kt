/*
 * Fetches a location, asks the network service whether that point is eligible, and stores the
 * answer in both the view model's validationState and preferences.
 */
package app.onboard.screen

import android.content.Context
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

class LocationEligibilityJob(
    private val viewModel: OnboardViewModel,
    private val context: Context
) {

    suspend fun invoke() {
        // A null location ends the job with neither value updated.
        val location = viewModel.locationClient.awaitLocation(3000L, 100) ?: return
        val eligibilityResult = viewModel.repository.networkService
            .checkOpenAppEligibility(location.latitude, location.longitude)
            .await()
        val isEligible = eligibilityResult.data.isEligible
        viewModel.validationState.value = isEligible
        viewModel.preferences.setOpenAppUser(isEligible)
    }
}
