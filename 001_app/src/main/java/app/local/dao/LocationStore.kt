/*
 * Contract for stored location entries and geolocation config: suspending save, request and config
 * update, plus synchronous getters returning ArrayLists of entries and recent config entries.
 */
package app.local.dao

import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.teltatix.app.network.model.location.LocationEntry

interface LocationStore {
    suspend fun saveLocation(locations: LocationEntry?)

    fun getLocations(): ArrayList<LocationEntry>

    fun getRecentLocations(): ArrayList<GeoLocationConfigEntry>

    suspend fun requestLocation()

    suspend fun updateGeoConfig(currentConfig: GeoLocationConfigEntry)
}
