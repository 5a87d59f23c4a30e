package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

/**
 * Asks the device once for its current location, from GPS or else the network provider, and hands
 * it to the listener: null when no provider is on, onSecurityError without location permission.
 */
class LocationClient(private val context: Context, private val listener: LocationListener2) {

    interface LocationListener2 {
        fun onLocationChanged(location: Location?)
        fun onSecurityError()
    }

    fun start() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            listener.onLocationChanged(null)
            return
        }
        try {
            @Suppress("DEPRECATION")
            manager.requestSingleUpdate(provider, { location: Location -> listener.onLocationChanged(location) }, Looper.getMainLooper())
        } catch (e: SecurityException) {
            listener.onSecurityError()
        }
    }
}
