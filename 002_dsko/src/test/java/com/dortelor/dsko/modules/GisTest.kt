package com.dortelor.dsko.modules

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class GisTest {

    private val shop = GeomPolygon(
        polygon = listOf(PointLocation(0.0, 0.0), PointLocation(0.0, 0.001), PointLocation(0.001, 0.001), PointLocation(0.001, 0.0)),
        center = PointLocation(0.0005, 0.0005), id = 1, tags = mapOf("name" to "Shop", "shop" to "convenience")
    ).createVenueLocation()
    private val market = GeomPolygon(
        polygon = listOf(PointLocation(0.0, 0.002), PointLocation(0.0, 0.003), PointLocation(0.001, 0.003), PointLocation(0.001, 0.002), PointLocation(0.0, 0.002)),
        center = PointLocation(0.0005, 0.0025), id = 2, tags = mapOf("name" to "Market")
    ).createVenueLocation()
    private val kiosk = Venue(PointLocation(0.0015, 0.0005), "Kiosk", emptyList(), null)

    private val gis = object : Gis() {
        override fun getNearestVenues(location: PointLocation, radius: Double) = listOf(market, kiosk, shop)
    }

    @Test
    fun sortsVenuesByDistanceFromLocation() {
        val location = PointLocation(0.0005, 0.0005)
        val candidates = gis.getVenuesCandidates(location, 500.0)

        assertEquals(listOf("Shop", "Kiosk", "Market"), candidates.map { it.first.name })
        assertEquals(NearestPoint(location, 0.0, true), candidates[0].second)
        assertEquals(111.195, candidates[1].second.distanceFromStationary, 0.001)
        assertFalse(candidates[1].second.isBoundary)
        val edge = candidates[2].second
        assertEquals(0.0005, edge.location.latitude, 1e-12)
        assertEquals(0.002, edge.location.longitude, 1e-12)
        assertEquals(166.79, edge.distanceFromStationary, 0.01)
    }

    @Test
    fun aPolygonMadeIntoAVenueAgainKeepsEachTagOnce() {
        val polygon = GeomPolygon(center = PointLocation(0.0, 0.0), id = 3, tags = mapOf("shop" to "bakery"))
        polygon.createVenueLocation()
        assertEquals(listOf(OsmTag("shop", "bakery")), polygon.createVenueLocation().tags)
    }

    @Test
    fun pointOnBoundaryCountsAsInside() {
        // On the shop's closing edge, from (0.001,0) back to (0,0).
        val onEdge = PointLocation(0.0005, 0.0)
        assertEquals(NearestPoint(onEdge, 0.0, true), gis.getVenuesCandidates(onEdge, 500.0)[0].second)
    }
}
