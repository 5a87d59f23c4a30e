/*
 * Replaces the view model's errorLiveData value with an ApiError built from null, as a reset
 * callback.
 */
package app.onboard.screen

import app.callbacks.ApiError
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel

class ResetOnboardStateAction(private val viewModel: OnboardViewModel) : () -> Unit {

    override fun invoke() {
        val clearedError = ApiError(null)
        viewModel.errorLiveData.value = clearedError
    }
}
