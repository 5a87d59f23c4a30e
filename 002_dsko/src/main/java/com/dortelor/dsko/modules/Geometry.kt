package com.dortelor.dsko.modules

import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Mean earth radius in metres. Distances and radii here are in metres, bearings in degrees
 * clockwise from north.
 */
private const val EARTH_RADIUS = 6371008.8

/**
 * Joins consecutive points into segments; fewer than two points give an empty line.
 */
fun makePolyLine(points: List<PointLocation>): List<LineSegment> {
    return points.zipWithNext { a, b -> LineSegment(Pair(a, b)) }
}

/**
 * Great-circle (haversine) distance in metres.
 */
fun distance(from: PointLocation, to: PointLocation): Double {
    val dLat = Math.toRadians(to.latitude - from.latitude)
    val dLon = Math.toRadians(to.longitude - from.longitude)
    val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(from.latitude)) * cos(Math.toRadians(to.latitude)) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * EARTH_RADIUS * atan2(sqrt(h), sqrt(1 - h))
}

/**
 * The point reached from [origin] after [distance] metres along a great circle at [bearing].
 */
fun destination(origin: PointLocation, distance: Double, bearing: Double): PointLocation {
    val lat1 = Math.toRadians(origin.latitude)
    val lon1 = Math.toRadians(origin.longitude)
    val brg = Math.toRadians(bearing)
    val angle = distance / EARTH_RADIUS
    val lat2 = asin(sin(lat1) * cos(angle) + cos(lat1) * sin(angle) * cos(brg))
    val lon2 = lon1 + atan2(sin(brg) * sin(angle) * cos(lat1), cos(angle) - sin(lat1) * sin(lat2))
    return PointLocation(Math.toDegrees(lat2), Math.toDegrees(lon2))
}

/**
 * True when [point] lies inside the outer ring and in no hole. A point on a ring's edge counts as
 * inside unless [ignoreBoundary] is set. Rings are closed from their last point to their first.
 */
fun booleanPointInPolygon(point: PointLocation, polygon: PolygonLocation, ignoreBoundary: Boolean): Boolean {
    val outer = ringPosition(point, polygon.outer)
    if (outer == 0) return !ignoreBoundary
    if (outer < 0) return false
    for (hole in polygon.holes) {
        val inHole = ringPosition(point, hole)
        if (inHole == 0) return !ignoreBoundary
        if (inHole > 0) return false
    }
    return true
}

/**
 * 1 inside the ring, 0 on its edge, -1 outside (by ray casting on latitude and longitude).
 */
private fun ringPosition(point: PointLocation, ring: List<LineSegment>): Int {
    if (ring.isEmpty()) return -1
    val vertices = ring.map { it.points.first } + ring.last().points.second
    val x = point.longitude
    val y = point.latitude
    var inside = false
    for (i in vertices.indices) {
        val a = vertices[i]
        val b = vertices[(i + 1) % vertices.size]
        val cross = (b.longitude - a.longitude) * (y - a.latitude) - (b.latitude - a.latitude) * (x - a.longitude)
        if (abs(cross) < 1e-12 &&
            x in min(a.longitude, b.longitude)..max(a.longitude, b.longitude) &&
            y in min(a.latitude, b.latitude)..max(a.latitude, b.latitude)
        ) return 0
        if ((a.latitude > y) != (b.latitude > y) &&
            x < (b.longitude - a.longitude) * (y - a.latitude) / (b.latitude - a.latitude) + a.longitude
        ) inside = !inside
    }
    return if (inside) 1 else -1
}

/**
 * The point of [lineString] nearest to [referencePt]. Each segment is projected in a flat frame
 * around [referencePt]; distance is in metres, location is the metres along the line to the
 * point, and index is its segment. An empty line gives an infinite distance and index -1.
 */
fun nearestPointOnLine(lineString: List<LineSegment>, referencePt: PointLocation): NearestPointOnLineResult {
    val scale = cos(Math.toRadians(referencePt.latitude))
    var nearest = NearestPointOnLineResult(referencePt, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, -1)
    var travelled = 0.0
    for ((index, segment) in lineString.withIndex()) {
        val (a, b) = segment.points
        val ax = (a.longitude - referencePt.longitude) * scale
        val ay = a.latitude - referencePt.latitude
        val dx = (b.longitude - a.longitude) * scale
        val dy = b.latitude - a.latitude
        val lengthSquared = dx * dx + dy * dy
        val t = if (lengthSquared == 0.0) 0.0 else (-(ax * dx + ay * dy) / lengthSquared).coerceIn(0.0, 1.0)
        val point = PointLocation(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude))
        val pointDistance = distance(referencePt, point)
        if (pointDistance < nearest.distance) {
            nearest = NearestPointOnLineResult(point, pointDistance, travelled + distance(a, point), index)
        }
        travelled += distance(a, b)
    }
    return nearest
}
