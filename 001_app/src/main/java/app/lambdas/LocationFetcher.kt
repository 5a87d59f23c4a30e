/*
 * Gets a single location fix from the network provider: startLocationUpdates registers this object
 * with zero time and distance thresholds, and the first onLocationChanged unregisters it and hands
 * the fix to the listener. If location permission is missing, the SecurityException is logged and
 * the listener is never called.
 */
package app.lambdas

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import logging.AppLog

class LocationFetcher(
    var context: Context?,
    val listener: LocationResultListener
) : LocationListener {
    var locationManager: LocationManager? = null

    fun startLocationUpdates() {
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0f,
                this
            )
        } catch (e: SecurityException) {
            AppLog.log("Security Exception, no location available")
        }
    }

    override fun onLocationChanged(location: Location) {
        // Unregistering before notifying makes each fetch one-shot; calling startLocationUpdates
        // again registers anew.
        locationManager?.removeUpdates(this)

        listener.onLocationFound(location)
    }

    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    /**
     * onLocationChanged passes a non-null Location here.
     */
    interface LocationResultListener {
        fun onLocationFound(location: Location?)
    }
}
