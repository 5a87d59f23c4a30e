/*
 * Runs launch-time setup for the home activity when invoked. It shows the location permission
 * popup on first launch and the first-time dialog otherwise. If a location permission is granted,
 * it reports the last known location to analytics. It then starts location updates that post to
 * the backend and sets the scraping data status in preferences to true.
 */
package app.hilt.wiring

import advertising.AdIdProvider
import advertising.LocationHandler
import androidx.core.content.ContextCompat
import app.lambdas.LocationFetcher
import java.util.UUID

class LaunchSetupAction(
    private val locationProvider: AdIdProvider,
    private val activity: com.teltatix.app.home.HomeActivity,
    private val analytics: analytics.AnalyticsProvider,
    private val userId: String,
    private val firstLaunch: Boolean
) : () -> Unit {
    override fun invoke() {
        if (firstLaunch) {
            activity.showLocationPermissionPopUp()
        } else {
            activity.showFirstTimeDialog()
        }
        val listener = AppLaunchLocationListener(analytics)
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so either fine or coarse permission
        // is enough to query the last location.
        if (ContextCompat.checkSelfPermission(
                locationProvider.context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0 ||
            ContextCompat.checkSelfPermission(
                locationProvider.context,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == 0
        ) {
            // Asks the Play services client for the device's last location and reports it to analytics.
            val task = locationProvider.locationClient.lastLocation
            task.addOnSuccessListener(LocationHandler(listener))
            task.addOnFailureListener { listener.onLocation(null) }
        }
        // One request ID is made per invocation, and every update the fetcher delivers through
        // this callback carries it.
        val requestId = UUID.randomUUID()
        LocationFetcher(
            activity.baseContext,
            DeviceLocationCallback(activity, userId, requestId)
        ).startLocationUpdates()
        activity.preferences.preferences.edit().putBoolean("scrapingDataStatus", true).apply()
    }
}
