/*
 * Sends a location fix to the backend as a device-location request tagged LOGIN. It posts through
 * the home presenter's repository and adds the returned disposable to the presenter's disposables,
 * so it is released with them. Nothing is sent when the activity has no presenter.
 */
package app.hilt.wiring

import android.location.Location
import app.lambdas.LocationFetcher
import com.teltatix.app.network.model.request.DeviceLocationRequestSubmit
import java.util.UUID

class DeviceLocationCallback(
    private val activity: com.teltatix.app.home.HomeActivity,
    private val deviceId: String,
    private val requestId: UUID
) : LocationFetcher.LocationResultListener {
    override fun onLocationFound(location: Location?) {
        val homePresenter = activity.presenter
        if (homePresenter != null) {
            // A null location still posts a request, with latitude, longitude and accuracy left
            // null.
            val request = DeviceLocationRequestSubmit(
                0,
                deviceId,
                "LOGIN",
                requestId.toString(),
                location?.latitude,
                location?.longitude,
                location?.accuracy?.toDouble()
            )
            val disposable = homePresenter.repository.postDeviceLocation(
                request,
                IgnoreResponseCallback(homePresenter)
            )
            homePresenter.disposables.add(disposable)
        }
    }
}
