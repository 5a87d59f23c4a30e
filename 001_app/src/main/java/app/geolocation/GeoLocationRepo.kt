/*
 * Defines the contract for storing location entries and geo config, reading them back, and
 * uploading context and open-app location data.
 */
package app.geolocation

import com.teltatix.app.geolocation.data.model.location.OpenAppLocationRequestModel
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.teltatix.app.network.model.location.LocationEntry

interface GeoLocationRepo {
    suspend fun deleteLocations()
    fun getLocations(): List<LocationEntry>
    suspend fun insertLocation(location: LocationEntry)
    fun getLastLocation(): Any?
    suspend fun addLocationConfig(config: GeoLocationConfigEntry): Boolean
    suspend fun saveContexts(contexts: ArrayList<*>): Any?
    suspend fun uploadOpenAppLocation(request: OpenAppLocationRequestModel): Boolean
}
