package app.remoteconfig

import app.geolocation3.GeoLocationRepository

/**
 * Hands a screen the typed remote config flows.
 */
class RemoteConfigHolder(
    val remoteConfig: GeoLocationRepository
)
