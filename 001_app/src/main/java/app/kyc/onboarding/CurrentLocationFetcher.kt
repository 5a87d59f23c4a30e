/*
 * Shows the presenter's progress indicator, then starts a new LocationClient whose
 * LocationCallback reports the fix back to that same presenter's view.
 */
package app.kyc.onboarding

import android.content.Context
import app.location.LocationClient

class CurrentLocationFetcher(private val presenter: OnboardingKycPresenter, private val context: Context) {
    operator fun invoke() {
        presenter.view.showProgress()
        val locationClient = LocationClient(context, LocationCallback(presenter))
        locationClient.start()
    }
}
