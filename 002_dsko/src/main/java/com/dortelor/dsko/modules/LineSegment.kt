/*
 * A serializable line segment given by a pair of point locations.
 */
package com.dortelor.dsko.modules

import kotlinx.serialization.Serializable

@Serializable
data class LineSegment(
    val points: Pair<PointLocation, PointLocation>
)
