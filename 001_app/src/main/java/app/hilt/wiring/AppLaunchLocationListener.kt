package app.hilt.wiring

import advertising.AdIdProvider
import android.os.Bundle
import app.location.DeviceLocation

class AppLaunchLocationListener(
    private val analytics: com.google.firebase.analytics.FirebaseAnalytics
) : AdIdProvider.LocationCallback {
    override fun onLocation(location: DeviceLocation?) {
        // A null location sends nothing. Otherwise latitude, longitude and accuracy are sent under
        // event_app_launch_location.
        location?.let {
            val bundle = Bundle()
            bundle.putDouble("latitude", it.latitude)
            bundle.putDouble("longitude", it.longitude)
            bundle.putFloat("location_accuracy_mtr", it.accuracy)
            analytics.a(bundle, "event_app_launch_location")
        }
    }
}
