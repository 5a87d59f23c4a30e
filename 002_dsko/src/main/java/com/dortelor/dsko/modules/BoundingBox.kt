package com.dortelor.dsko.modules

/**
 * Ordered minLat, minLon, maxLat, maxLon; south, west, north and east name the same edges.
 */
data class BoundingBox(val minLat: Double, val minLon: Double, val maxLat: Double, val maxLon: Double) {
    val center: PointLocation get() = PointLocation((minLat + maxLat) / 2, (minLon + maxLon) / 2)
    val south: Double get() = minLat
    val west: Double get() = minLon
    val north: Double get() = maxLat
    val east: Double get() = maxLon
}
