/*
 * Wraps the fused location provider in coroutine APIs. awaitLocation suspends for one fix and
 * returns it, or null on any error other than cancellation. observeLocations emits a stream of
 * fixes. Both register a LocationCallback on the main looper and unregister it when the wait ends
 * or the collector stops. observeLocations first requires both location permissions and an enabled
 * GPS or network provider, and throws LocationException if either check fails.
 */
package app.geolocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import logging.AppLog
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import androidx.core.content.ContextCompat

/**
 * Concrete implementation of [GeoLocationClient] backed by the
 * [FusedLocationProviderClient].
 */
class GeoLocationClientImpl(
    private val client: FusedLocationProviderClient
) : GeoLocationClient {

    /**
     * Set on the shared logger before each log call, so these messages carry this class's tag.
     */
    private val tag = "GeoLocationClientImpl"

    @SuppressLint("MissingPermission")
    override suspend fun awaitLocation(
        interval: Long,
        priority: Int
    ): Location? {
        // Any value other than the four listed Priority constants falls back to high accuracy, so
        // a bad caller value still yields a valid request.
        val resolvedPriority = when (priority) {
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            Priority.PRIORITY_HIGH_ACCURACY,
            Priority.PRIORITY_LOW_POWER,
            Priority.PRIORITY_PASSIVE -> priority

            else -> Priority.PRIORITY_HIGH_ACCURACY
        }

        return try {
            // Waiting for an accurate location is turned on for every resolved priority except
            // balanced power.
            val request =
                LocationRequest.Builder(resolvedPriority, interval)
                    .setWaitForAccurateLocation(
                        resolvedPriority != Priority.PRIORITY_BALANCED_POWER_ACCURACY
                    )
                    .build()

            // Only the waiting runs on IO; callbacks still arrive on the main looper passed to
            // requestLocationUpdates.
            withContext(Dispatchers.IO) {
                coroutineScope {
                    // Wait for the first location update, then stop listening.
                    val channel = Channel<Location>(Channel.CONFLATED)

                    // Bridges the callback API to the channel that the coroutine below waits on.
                    val locationCallback = object : LocationCallback() {
                        override fun onLocationAvailability(availability: LocationAvailability) {
                            super.onLocationAvailability(availability)
                            AppLog.logger.setTag(tag)
                            // Availability changes are only logged; they never complete the wait,
                            // so unavailability can leave receive suspended.
                            AppLog.logger.log("onLocationAvailability:${availability.isLocationAvailable}")
                        }

                        override fun onLocationResult(result: LocationResult) {
                            super.onLocationResult(result)
                            // Only the first location of each batch is offered. trySend on a
                            // conflated channel never blocks the main thread and keeps just the
                            // newest fix.
                            result.locations.firstOrNull()?.let(channel::trySend)
                        }
                    }

                    client.requestLocationUpdates(
                        request,
                        locationCallback,
                        Looper.getMainLooper()
                    )

                    // Suspends until the first fix arrives; updates are removed once it ends.
                    val location = try {
                        channel.receive()
                    } finally {
                        // Runs in finally so the callback is removed even when receive is
                        // cancelled or throws.
                        client.removeLocationUpdates(locationCallback)
                    }
                    // Drops any fix that arrived after the one already received.
                    channel.cancel()
                    location
                }
            }
        } catch (ce: CancellationException) {
            // Cancellation is logged and rethrown so the caller's cancellation is not turned into
            // a null result.
            ErrorReporter.getInstance().log("Location request cancelled: ${ce.message}")
            AppLog.logger.setTag(tag)
            AppLog.logger.log("Location request cancelled")
            throw ce
        } catch (e: Exception) {
            // Every other exception is reported and logged, and the method returns null instead of
            // throwing.
            ErrorReporter.getInstance().log("Error getting location: ${e.message}")
            AppLog.logger.setTag(tag)
            AppLog.logger.log("Error getting location: $e")
            null
        }
    }

    @SuppressLint("MissingPermission")
    override fun observeLocations(
        context: Context
    ): Flow<Location> {
        // Used as both the interval and the fastest interval, so updates come no faster than every
        // 10 seconds.
        val interval = 10000L

        return callbackFlow {
            // Both coarse and fine permission must be granted; fine alone is not enough.
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            // Throwing inside callbackFlow fails the flow for the collector before any callback is
            // registered.
            if (!hasPermission) throw GeoLocationClient.LocationException("Missing location permission")

            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // One enabled provider, GPS or network, is enough to proceed.
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            val request =
                if (gpsEnabled || networkEnabled) {
                    LocationRequest.create().apply {
                        this.interval = interval
                        this.fastestInterval = interval
                    }
                } else {
                    throw GeoLocationClient.LocationException("GPS is disabled")
                }

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    super.onLocationResult(result)
                    // The callback cannot suspend, so each location is sent from its own coroutine
                    // in the producer scope.
                    result.locations.firstOrNull()?.let { location ->
                        launch { send(location) }
                    }
                }
            }

            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())

            // Keeps the flow open until the collector cancels, then unregisters the callback so
            // updates stop.
            awaitClose {
                client.removeLocationUpdates(locationCallback)
            }
        }
    }
}
