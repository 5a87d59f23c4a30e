/*
 * Turns a location result into an analytics event at app launch, logging latitude, longitude and
 * accuracy in metres; a null location logs nothing.
 */
package app.hilt.wiring

import advertising.AdIdProvider
import android.os.Bundle
import app.location.DeviceLocation

class AppLaunchLocationListener(
    private val analytics: analytics.AnalyticsProvider
) : AdIdProvider.LocationCallback {
    override fun onLocation(location: DeviceLocation?) {
        location?.let {
            val bundle = Bundle()
            bundle.putDouble("latitude", it.lat)
            bundle.putDouble("longitude", it.lng)
            bundle.putFloat("location_accuracy_mtr", it.accuracy)
            analytics.logEvent(bundle, "event_app_launch_location")
        }
    }
}
