/*
 * Implements GeoLocationRepo by passing storage calls to the local LocationStore and upload calls
 * to GeoLocationService, adding error mapping only where results become Booleans.
 */
package app.geolocation

import app.local.dao.LocationStore
import com.teltatix.app.geolocation.data.model.location.OpenAppLocationRequestModel
import com.teltatix.app.geolocation.data.repo.api.GeoLocationService
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.teltatix.app.network.model.location.LocationEntry
import reporting.ErrorReporter

class GeoLocationRepoImpl(
    private val locationDao: LocationStore,
    private val geoLocationService: GeoLocationService
) : GeoLocationRepo {

    override suspend fun deleteLocations() {
        locationDao.requestLocation()
    }

    override fun getLocations(): List<LocationEntry> {
        return locationDao.getLocations()
    }

    override suspend fun insertLocation(location: LocationEntry) {
        locationDao.saveLocation(location)
    }

    override fun getLastLocation(): Any? {
        val recent = locationDao.getRecentLocations()
        // Returns whichever entry the store lists first, or null when the store has no recent
        // locations.
        return recent.firstOrNull()
    }

    override suspend fun addLocationConfig(config: GeoLocationConfigEntry): Boolean {
        // Store failures are reported and mapped to false rather than thrown to the caller.
        return try {
            locationDao.updateGeoConfig(config)
            true
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
            false
        }
    }

    override suspend fun saveContexts(contexts: ArrayList<*>): Any? {
        return geoLocationService.saveContexts(contexts)
    }

    override suspend fun uploadOpenAppLocation(request: OpenAppLocationRequestModel): Boolean {
        val response = geoLocationService.uploadOpenAppLocation(request).await()
        // The upload counts as successful only when the message is exactly "OK". For example, "ok"
        // or a null message gives false. Exceptions from await are not caught here.
        return response.message == "OK"
    }
}
