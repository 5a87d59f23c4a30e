package com.teltatix.app.geolocation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.geolocation.GeoLocationRepo
import com.google.android.gms.location.Priority
import com.teltatix.app.enums.AwanDateFormat
import com.teltatix.app.geolocation.data.model.location.LastKnownLocation
import com.teltatix.app.geolocation.data.model.location.UserContextRequestModel
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.teltatix.app.network.model.location.LocationEntry
import prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Hourly: takes one fix with the interval and priority of the stored location config, keeps it in
 * tblLocation, then uploads every kept fix as a user context and clears them once the upload
 * succeeded. Logged-out users are skipped; a failed upload keeps the fixes for the next run.
 */
class LocationWorker(
    context: Context,
    params: WorkerParameters,
    private val geoLocationClient: GeoLocationClient,
    private val geoLocationRepo: GeoLocationRepo,
    private val preferences: AppPreferences
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        if (!preferences.isLoggedIn()) return Result.success()
        val config = geoLocationRepo.getLastLocation() as? GeoLocationConfigEntry
        val location = geoLocationClient.awaitLocation(
            config?.interval?.takeIf { it > 0 } ?: DEFAULT_INTERVAL,
            config?.priorityCode ?: Priority.PRIORITY_HIGH_ACCURACY
        )
        if (location != null) {
            val timestamp = SimpleDateFormat(AwanDateFormat.SERVER_DATE_FORMAT.value, Locale.getDefault()).format(location.time)
            geoLocationRepo.insertLocation(
                LocationEntry(latitude = location.latitude, longitude = location.longitude, radius = location.accuracy.toDouble(), timestamp = timestamp)
            )
        }
        val contexts = geoLocationRepo.getLocations().map {
            UserContextRequestModel(LastKnownLocation(it.radius ?: 0.0, it.latitude ?: 0.0, it.longitude ?: 0.0), it.timestamp.orEmpty())
        }
        if (contexts.isEmpty()) return Result.success()
        return try {
            geoLocationRepo.saveContexts(ArrayList(contexts))
            geoLocationRepo.deleteLocations()
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    private companion object {
        const val DEFAULT_INTERVAL = 3000L
    }
}
