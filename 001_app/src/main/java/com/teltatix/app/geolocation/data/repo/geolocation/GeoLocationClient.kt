package com.teltatix.app.geolocation.data.repo.geolocation

import android.content.Context
import android.location.Location
import kotlinx.coroutines.flow.Flow

/**
 * The device's location: one fix on request, or a stream of fixes while collected.
 */
interface GeoLocationClient {
    /** The first fix at [priority], or null when none could be had. */
    suspend fun awaitLocation(interval: Long, priority: Int): Location?

    /** Fixes about every ten seconds; fails with [LocationException] without permission or providers. */
    fun observeLocations(context: Context): Flow<Location>

    class LocationException(message: String) : Exception(message)
}
