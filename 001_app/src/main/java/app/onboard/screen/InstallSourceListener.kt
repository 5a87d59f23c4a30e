/*
 * Forwards each install-referrer callback, including a null referrer, to
 * OnboardViewModel.updateInstallSource as a coroutine.
 */
package app.onboard.screen

import androidx.lifecycle.viewModelScope
import app.referrer.InstallReferrerTracker
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InstallSourceListener(
    private val viewModel: OnboardViewModel
) : InstallReferrerTracker.ReferrerListener {
    override fun onReferrerReceived(installReferrer: String?) {
        // The network work runs on the IO pool rather than the callback's thread, and
        // viewModelScope cancels it when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateInstallSource(installReferrer)
        }
    }
}
