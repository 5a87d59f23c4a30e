package com.dortelor.dsko.models

import com.dortelor.dsko.modules.PointLocation
import com.dortelor.dsko.modules.distance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class OverpassQueryTest {

    @Test
    fun buildsQueryUrlForPointAndRadius() {
        val point = PointLocation(52.52, 13.40)
        val box = makeBBoxFromRadius(point, 1000.0)
        assertEquals(1000.0, distance(point, PointLocation(box.north, 13.40)), 0.01)
        assertEquals(1000.0, distance(point, PointLocation(box.south, 13.40)), 0.01)
        assertEquals(1000.0, distance(point, PointLocation(52.52, box.east)), 1.0)
        assertEquals(13.40 - (box.east - 13.40), box.west, 1e-9)

        val query = OverpassQuery()
        val body = query.makeMappingsBody("52.52, 13.40", 1000.0)
        assertTrue(body.startsWith("https://www.overpass-api.de/api/interpreter?data=[out:json];" +
                "nwr(${box.south},${box.west},${box.north},${box.east})->.all;("))
        assertTrue(body.endsWith("nwr.all[information~\"^(office)$\"];);out geom;"))

        val url = query.httpFriendlyQuery(body)
        assertEquals("", url.filter { it in "\n \"^|>" })
        assertTrue(url.contains("-%3E.all;(nwr.all[shop~%22%5E(supermarket%7Cdepartment_store%7C"))
    }

    @Test
    fun rejectsUnreadableCoordinates() {
        assertThrows(NumberFormatException::class.java) { OverpassQuery().makeMappingsBody("north,east", 100.0) }
    }
}
