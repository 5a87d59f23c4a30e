package app.remoteconfig

import app.geolocation3.GeoLocationRepository

/**
 * Has no body, so every ResponseCallback member must come from interface defaults.
 */
class RemoteConfigHolder(
    private val remoteConfig: GeoLocationRepository
) : ResponseCallback
