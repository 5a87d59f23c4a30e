/*
 * Holds a latitude, longitude and accuracy, and is Serializable so Java serialization can write
 * it.
 */
package app.location

import java.io.Serializable

data class DeviceLocation(
    val lat: Double,
    val lng: Double,
    val accuracy: Float
) : Serializable
