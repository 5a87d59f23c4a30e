/*
 * Holds one serializable latitude and longitude pair, compared by value.
 */
package com.dortelor.dsko.models

import kotlinx.serialization.Serializable

@Serializable
data class Coordinate(val lat: Double, val lon: Double)
