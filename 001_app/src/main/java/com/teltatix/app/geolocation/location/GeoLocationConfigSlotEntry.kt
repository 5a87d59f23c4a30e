package com.teltatix.app.geolocation.location

/**
 * One slot of the location config, kept field for field as the config's JSON object gives it.
 */
class GeoLocationConfigSlotEntry : LinkedHashMap<String, Any?>()
