/*
 * Holds a latitude and longitude pair with its accuracy in meters.
 */
package com.teltatix.app.geolocation.data.model.location

data class LastKnownLocation(
    val accuracyInMeters : Double,
    val latitude : Double,
    val longitude : Double
)
