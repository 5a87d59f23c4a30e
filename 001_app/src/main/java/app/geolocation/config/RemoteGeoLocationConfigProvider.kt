/*
 * Provider that gets its config flow from GeoLocationRepository, passing a default-constructed
 * GeoLocationConfigEntry to buildLocationConfig on each observeConfig call.
 */
package app.geolocation.config

import app.geolocation3.GeoLocationRepository
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import kotlinx.coroutines.flow.Flow

class RemoteGeoLocationConfigProvider(
    private val remoteConfig: GeoLocationRepository
) : GeoLocationConfigProvider {

    override fun observeConfig(): Flow<GeoLocationConfigEntry> =
        remoteConfig.buildLocationConfig(GeoLocationConfigEntry())

}
