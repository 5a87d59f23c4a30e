/*
 * Abstraction for a stream of geolocation configuration entries that callers collect over time.
 */
package app.geolocation.config

import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import kotlinx.coroutines.flow.Flow

interface GeoLocationConfigProvider {

    fun observeConfig() : Flow<GeoLocationConfigEntry>

}
