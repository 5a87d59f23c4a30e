package com.dortelor.dsko.models

import com.dortelor.dsko.modules.OsmTag
import com.dortelor.dsko.modules.PointLocation
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class OverpassTest {

    // Overpass writes ids as numbers and adds keys the models do not hold.
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private val square = """[{"lat":0.0,"lon":0.0},{"lat":0.0,"lon":0.001},{"lat":0.001,"lon":0.001},{"lat":0.001,"lon":0.0},{"lat":0.0,"lon":0.0}]"""
    private val box = """{"minlat":0.0,"minlon":0.0,"maxlat":0.001,"maxlon":0.002}"""

    @Test
    fun decodesElementsIntoVenueCandidates() {
        val response = """{"version":0.6,"elements":[
            {"type":"node","id":1,"lat":0.0015,"lon":0.0005,"tags":{"shop":"bakery","name":"Bread"}},
            {"type":"way","id":2,"bounds":$box,"nodes":[10,11,12,13,10],"geometry":$square,"tags":{"shop":"supermarket","name":"Mart"}},
            {"type":"way","id":3,"geometry":$square,"tags":{"amenity":"cafe"}},
            {"type":"relation","id":4,"bounds":$box,"tags":{"leisure":"park"},"members":[
                {"type":"way","ref":20,"role":"outer","geometry":$square},
                {"type":"way","ref":21,"role":"inner","geometry":[{"lat":0.0002,"lon":0.0002},{"lat":0.0003,"lon":0.0003}]}]}
        ]}"""
        val candidates = json.decodeFromString(Overpass.serializer(), response).getCandidates()

        assertEquals(listOf("Bread", "Mart", ""), candidates.map { it.name })
        val (node, way, relation) = candidates
        assertEquals(PointLocation(0.0015, 0.0005), node.centroid)
        assertNull(node.polygon)
        assertEquals(PointLocation(0.0005, 0.001), way.centroid)
        assertTrue(OsmTag("shop", "supermarket") in way.tags)
        assertEquals(4, way.polygon!!.outer.size)
        assertEquals(way.polygon, relation.polygon)
    }

    @Test
    fun rejectsUnknownElementsAndAcceptsEmptyResults() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(Overpass.serializer(), """{"elements":[{"type":"area","id":1}]}""")
        }
        assertThrows(SerializationException::class.java) { json.decodeFromString(Overpass.serializer(), """{"elements":[""") }
        assertEquals(emptyList<Any>(), json.decodeFromString(Overpass.serializer(), """{"elements":[]}""").getCandidates())
    }
}
