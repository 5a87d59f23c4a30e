/*
 * Interface that hands out typed remote-config flows: a boolean flag looked up by key with a
 * default, the force-update minimum version and message, and a parsed location config built from
 * an entry.
 */
package app.geolocation3

import app.config.remote.BooleanConfigFlow
import app.config.remote.IntConfigFlow
import app.config.remote.ParsedConfigFlow
import app.config.remote.StringConfigFlow
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry

interface GeoLocationRepository {
    fun booleanFlag(key: String?, default: Boolean): BooleanConfigFlow
    val forceUpdateMinVersion: IntConfigFlow
    fun buildLocationConfig(entry: GeoLocationConfigEntry): ParsedConfigFlow
    val forceUpdateMessage: StringConfigFlow
}
