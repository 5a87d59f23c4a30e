/*
 * Holds a serializable box given by minimum and maximum latitude and longitude.
 */
package com.dortelor.dsko.models

import kotlinx.serialization.Serializable

@Serializable
data class Bounds(
    val minlat: Double, val minlon: Double,
    val maxlat: Double, val maxlon: Double
)
