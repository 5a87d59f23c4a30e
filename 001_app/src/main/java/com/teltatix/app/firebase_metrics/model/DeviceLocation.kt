/*
 * Serializable location snapshot of latitude, longitude and accuracy, built from a Location.
 */
package com.teltatix.app.firebase_metrics.model

import java.io.Serializable

data class DeviceLocation(
    val lat: Double,
    val lng: Double,
    val accuracy: Float,
) : Serializable
