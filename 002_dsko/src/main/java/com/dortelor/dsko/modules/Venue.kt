package com.dortelor.dsko.modules

/**
 * A place found near a location; polygon is null when only a point is known.
 */
data class Venue(
    val centroid: PointLocation,
    val name: String,
    val tags: List<OsmTag>,
    val polygon: PolygonLocation?
)
