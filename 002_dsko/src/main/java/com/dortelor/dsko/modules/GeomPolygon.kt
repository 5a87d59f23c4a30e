/*
 * Turns a serializable polygon, with its center, id and tag map, into a Venue. createVenueLocation
 * refills the internal tag list from the map. Non-empty outlines become a polygon location, and
 * empty ones leave that location null. getOsmTags therefore shows the tags as of the last
 * createVenueLocation call.
 */
package com.dortelor.dsko.modules

import kotlinx.serialization.Serializable

@Serializable
data class GeomPolygon(val polygon: List<PointLocation> = listOf(), val center: PointLocation, val id: Long, val tags: Map<String, String>) {
    private val osmTags = mutableListOf<OsmTag>()
    /**
     * Takes the latitude and longitude extremes separately, so points (1,5) and (3,2) give the box
     * (1,2,3,5); an empty polygon gives a box of zeros.
     */
    fun createBoundingBox(): BoundingBox {
        return if (polygon.isNotEmpty()){
            val minLat = polygon.minByOrNull { it.latitude }?.latitude
            val minLong = polygon.minByOrNull { it.longitude }?.longitude
            val maxLat = polygon.maxByOrNull { it.latitude }?.latitude
            val maxLong = polygon.maxByOrNull { it.longitude }?.longitude
            if (minLat!= null && minLong!= null && maxLat!= null && maxLong!= null) {
                BoundingBox(minLat, minLong, maxLat, maxLong)
            } else {
                BoundingBox(0.0, 0.0, 0.0, 0.0)
            }
        }else {
            BoundingBox(0.0, 0.0, 0.0, 0.0)
        }
    }
    fun checkIfPolygon(): Boolean {
        return polygon.isNotEmpty()
    }
    // True when the first and last points coincide, i.e. the ring is closed.
    fun checkCloseOrOpenPoly(): Boolean {
        // Throws NoSuchElementException on an empty polygon, so check checkIfPolygon first.
        return (polygon.first().latitude == polygon.last().latitude) && (polygon.first().longitude == polygon.last().longitude)
    }

    fun createVenueLocation(): Venue {
        var venueName = ""
        // Blank or missing names leave the venue name empty.
        if (!tags["name"].isNullOrBlank()) {
            venueName = tags["name"].toString()
        }
        // Clearing first stops repeated calls from piling up duplicate tags.
        osmTags.clear()
        if (tags.isNotEmpty()) {
            for (tag in tags.toList()) {

                // The list is rebuilt on every call, so each entry appears once.
                osmTags.add(
                    OsmTag(key = tag.first, value = tag.second)
                )
            }
        }
        if (polygon.isNotEmpty()) {
            createBoundingBox()

            val finalPolyLine = makePolyLine(polygon)
            val polygonLocation = PolygonLocation(finalPolyLine, listOf())
            return Venue(center, venueName, osmTags, polygonLocation)
        }else{
            return Venue(center, venueName, osmTags, null)
        }
    }
    /**
     * Returns the internal list itself, not a copy.
     */
    fun getOsmTags(): MutableList<OsmTag> {
        return osmTags
    }
}
