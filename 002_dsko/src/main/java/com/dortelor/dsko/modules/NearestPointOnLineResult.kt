/*
 * Result of a nearest-point-on-line search, of which Gis reads only point and distance.
 */
package com.dortelor.dsko.modules

data class NearestPointOnLineResult(
    val point: PointLocation,
    val distance: Double,
    val location: Double,
    val index: Int
)
