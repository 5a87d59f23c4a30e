/*
 * Holds one location sample; coordinates default to 0.0 and the timestamp to null.
 */
package com.teltatix.app.geolocation.data.model.location

data class OpenAppLocation(
    val latitude : Double? = 0.0,
    val longitude : Double? = 0.0,
    val timestamp : String? = null
)
