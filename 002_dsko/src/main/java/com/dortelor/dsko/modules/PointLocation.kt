package com.dortelor.dsko.modules

import kotlinx.serialization.Serializable

@Serializable
data class PointLocation(val latitude: Double, val longitude: Double) {
    /**
     * Reads a "lat,lon" string such as "52.52,13.40".
     */
    constructor(coordString: String) : this(
        coordString.split(",")[0].trim().toDouble(),
        coordString.split(",")[1].trim().toDouble()
    )
}
