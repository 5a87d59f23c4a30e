/*
 * Receives location updates for the onboarding flow and passes the coordinates to the view,
 * turning a security error into a NetworkError for handleError.
 */
package app.kyc.onboarding

import android.location.Location
import app.location.LocationClient
import app.network.callback.NetworkError

class LocationCallback(private val presenter: OnboardingKycPresenter) : LocationClient.LocationListener2 {
    override fun onLocationChanged(location: Location?) {
        presenter.view.run {
            // A null location is ignored, and progress stays shown.
            if (location != null) {
                // A fix with latitude or longitude exactly 0.0 is also dropped with progress still
                // shown; for example, (0.0, 106.8) is skipped.
                if (location.latitude != 0.0 && location.longitude != 0.0) {
                    val lat = location?.latitude
                    val long = location?.longitude

                    presenter.view.saveLocation(lat, long)
                    hideProgress()
                }
            }
        }
    }

    override fun onSecurityError() {
        presenter.view.handleError(NetworkError(Throwable("Security Exception, no location available")))
    }

}
