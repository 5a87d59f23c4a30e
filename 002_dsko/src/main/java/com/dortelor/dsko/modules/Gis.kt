/*
 * Finds venues near a point and ranks them by how far the point is from each one. A subclass
 * supplies the venues within the radius through getNearestVenues. getVenuesCandidates pairs each
 * venue with a NearestPoint and returns the pairs sorted by ascending distance.
 */
package com.dortelor.dsko.modules

public abstract class Gis : InferenceMods("GIS") {
    protected abstract fun getNearestVenues(location: PointLocation, radius: Double): List<Venue>

    fun getVenuesCandidates(location: PointLocation, radius: Double): List<Pair<Venue, NearestPoint>> {
        val result: MutableList<Pair<Venue, NearestPoint>> = mutableListOf()
        val venues = getNearestVenues(location, radius)

        for (venue in venues) {
            val polygon = venue.polygon
            // Venues with a polygon are measured against their shape, and venues without one are
            // measured to their centroid.
            if (polygon != null) {
                val nearestPoint: NearestPoint
                if (booleanPointInPolygon(
                        point = location,
                        polygon = polygon,
                        ignoreBoundary = false
                    )
                ) {
                    // A location inside the polygon gets distance 0.0 and is its own nearest
                    // point.
                    nearestPoint = NearestPoint(
                        location = location,
                        distanceFromStationary = 0.0,
                        isBoundary = true
                    )
                } else {
                    // Only the outer ring is measured, so the distance is to the edge of the
                    // shape.
                    val lineResult = nearestPointOnLine(lineString = polygon.outer, referencePt = location)
                    nearestPoint = NearestPoint(
                        location = lineResult.point,
                        distanceFromStationary = lineResult.distance,
                        isBoundary = false
                    )
                }

                result.add(Pair(venue, nearestPoint))
            } else {
                val centroidDistance = distance(location, venue.centroid)
                result.add(
                    Pair(
                        venue,
                        NearestPoint(
                            location = venue.centroid,
                            distanceFromStationary = distance(location, venue.centroid),
                            isBoundary = centroidDistance == 0.0
                        )
                    )
                )
            }
        }

        // sortedBy is stable, so venues at equal distances keep the order getNearestVenues gave,
        // such as several venues containing the location at 0.0.
        return result.sortedBy { it.second.distanceFromStationary }
    }
}
