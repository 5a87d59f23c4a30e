/*
 * Derives a search bounding box around a point from a radius.
 */
package com.dortelor.dsko.models

import com.dortelor.dsko.modules.BoundingBox
import com.dortelor.dsko.modules.PointLocation
import com.dortelor.dsko.modules.destination

/**
 * Moves the point by radius along bearings 0, 90, -90 and -180, then takes the south and west
 * results as the minimum corner.
 */
fun makeBBoxFromRadius(point: PointLocation, radius: Double): BoundingBox {
    val north = destination(point, radius, 0.0)
    val east  = destination(point, radius, 90.0)
    val west  = destination(point, radius, -90.0)
    val south = destination(point, radius, -180.0)
    return BoundingBox(south.latitude, west.longitude, north.latitude, east.longitude)
}
