/*
 * Turns a decoded Overpass response into Venue candidates, one for each Way, Relation or Node
 * element, in element order. Each candidate carries the element's tags as OsmTag pairs and its
 * "name" tag, or an empty string when that tag is absent. Ways and relations are placed at the
 * center of their bounding box and get a polygon outline with no holes. Nodes are placed at their
 * own coordinate and get no outline.
 */
package com.dortelor.dsko.models

import com.dortelor.dsko.modules.BoundingBox
import com.dortelor.dsko.modules.OsmTag
import com.dortelor.dsko.modules.PointLocation
import com.dortelor.dsko.modules.PolygonLocation
import com.dortelor.dsko.modules.Venue
import com.dortelor.dsko.modules.makePolyLine

import kotlinx.serialization.Serializable

@Serializable
data class Overpass(val elements: List<Element>) {
    /**
     * Joins the geometry of every member whose role is exactly "outer", in member order, into one
     * list. Members with any other role, such as "inner", are dropped, and a relation with no
     * outer members yields an empty list.
     */
    private fun getOuterPolygon(rel: Relation): List<Coordinate> {
        val outerCoords = mutableListOf<Coordinate>()
        for (member in rel.members) {
            val role = member.role
            if (role == "outer") {
                val geometry = member.geometry
                outerCoords.addAll(geometry)
            }
        }
        return outerCoords
    }

    fun getCandidates(): List<Venue> {
        val candidates: MutableList<Venue> = mutableListOf()

        for (elem in elements) {
            when (elem) {
                is Way -> {
                    // A way without bounds is skipped, so it produces no candidate at all.
                    val bounds = elem.bounds ?: continue
                    val bbox = BoundingBox(
                        bounds.minlat, bounds.minlon,
                        bounds.maxlat, bounds.maxlon
                    )
                    // The center is the middle of the bounding box, not the centroid of the
                    // polygon, so it can fall outside an L-shaped outline.
                    val center = bbox.center
                    val tags = elem.tags.map { (k, v) -> OsmTag(k, v) }
                    val name = elem.tags["name"] ?: ""
                    val polyLine = makePolyLine(
                        elem.geometry.map { PointLocation(it.lat, it.lon) })
                    val location = PolygonLocation(polyLine, emptyList())
                    candidates.add(Venue(center, name, tags, location))
                }
                is Relation -> {
                    // Relation bounds are used directly with no null check, unlike the Way branch.
                    val bounds = elem.bounds
                    val bbox = BoundingBox(
                        bounds.minlat, bounds.minlon,
                        bounds.maxlat, bounds.maxlon
                    )
                    val center = bbox.center
                    val tags = elem.tags.map { (k, v) -> OsmTag(k, v) }
                    val name = elem.tags["name"] ?: ""
                    // Several outer rings end up joined into a single polyline rather than kept as
                    // separate polygons.
                    val polyLine = makePolyLine(
                        getOuterPolygon(elem).map { PointLocation(it.lat, it.lon) })
                    val location = PolygonLocation(polyLine, emptyList())
                    candidates.add(Venue(center, name, tags, location))
                }
                is Node -> {
                    val pointLoc = PointLocation(elem.lat, elem.lon)
                    val tags = elem.tags.map { (k, v) -> OsmTag(k, v) }
                    val name = elem.tags["name"] ?: ""
                    // Nodes carry no polygon outline
                    val location = null
                    // The node's own coordinate serves as both the center and the only position of
                    // the venue.
                    candidates.add(Venue(pointLoc, name, tags, location))
                }
            }
        }

        return candidates
    }
}
