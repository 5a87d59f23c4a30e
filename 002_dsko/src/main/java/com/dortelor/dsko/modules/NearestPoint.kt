package com.dortelor.dsko.modules

/**
 * The point of a venue nearest to a stationary location, and its distance in metres.
 */
data class NearestPoint(
    val location: PointLocation,
    val distanceFromStationary: Double,
    val isBoundary: Boolean
)
