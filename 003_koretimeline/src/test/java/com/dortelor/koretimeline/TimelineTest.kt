package com.dortelor.koretimeline

import com.dortelor.koretimeline.util.parseTimestamp
import kotlin.time.ExperimentalTime
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTime::class)
class TimelineTest {

    private val json = """[
        {"start": "2021-03-22T09:00:00+02:00", "end": "2021-03-22T09:30:00+02:00", "event_id": "t1", "mode": "car", "distance": 1200},
        {"start": "2021-03-22T08:00:00+02:00", "end": "2021-03-22T09:00:00+02:00", "event_id": "s1",
         "location": {"significance": "home", "place": {"name": "flat", "category_hierarchy": []}}},
        {"start": "2021-03-22T09:30:00+02:00", "event_id": "o1"}
    ]"""

    @Test
    fun fromJsonPicksTypeByKeysSortsAndRoundTrips() {
        val timeline = Timeline.fromJson(json)
        val events = timeline.timelines
        assertEquals(listOf("s1", "t1", "o1"), events.map { it.event_id })
        assertEquals(Significance.home, (events[0] as Stationary).location?.significance)
        assertEquals(TransportMode.car, (events[1] as Transport).mode)
        assertTrue(events[2] is OffTheGrid)
        assertEquals(60.0, events[0].getDuration(false), 0.0)
        assertEquals(timeline, Timeline.fromJson(timeline.toJson()))
    }

    @Test
    fun fromJsonRejectsBadInputAndCoercesUnknownValues() {
        assertThrows(SerializationException::class.java) { Timeline.fromJson("[{\"start\": ") }
        assertThrows(IllegalArgumentException::class.java) { Timeline.fromJson("[1]") }
        val coerced = Timeline.fromJson("""[{"start": "2021-03-22T08:00:00Z", "event_id": "t", "mode": "hovercraft"}]""")
        assertEquals(TransportMode.unknown, (coerced.timelines[0] as Transport).mode)
        assertThrows(NoSuchElementException::class.java) { Timeline.fromJson("[]").getLastKnownTimeZone() }
    }

    @Test
    fun queriesLengthEndTimeAndTimeZone() {
        val timeline = Timeline.fromJson(json)
        assertEquals(1, timeline.getTimelineLengthInDays())
        assertEquals(3, timeline.getTimelineLengthInDays(parseTimestamp("2021-03-24T12:00:00+02:00")))
        assertEquals(90, timeline.getTimelineLengthInMinutes())
        assertEquals("UTC+02:00", timeline.getLastKnownTimeZone())

        timeline.ensureEndTime("2021-03-22T10:00:00+02:00")
        val last = timeline.timelines.last()
        assertTrue(last.isOngoing)
        assertEquals("2021-03-22T10:00:00+02:00", last.end)
        assertEquals(30.0, last.getDuration(false), 0.0)
        timeline.ensureEndTime("2021-03-22T11:00:00+02:00")
        assertEquals("2021-03-22T10:00:00+02:00", last.end)
    }

    @Test
    fun enumsParseTolerantly() {
        assertEquals(Significance.work, Significance.getEnum("work"))
        assertEquals(Significance.none, Significance.getEnum("Work"))
        assertEquals(TransportMode.unknown, TransportMode.getEnum(""))
        assertEquals(CityType.TOWN, CityType.getEnum("TOWN"))
        assertEquals(CityType.UNKNOWN, CityType.getEnum("village"))
        assertEquals(EventType.OTG, EventType.getEventType("otg"))
        assertEquals(EventType.UNKNOWN, EventType.getEventType("Stationary"))
    }

    @Test
    fun seededRandomTimelineIsRepeatableAndContiguous() {
        val end = parseTimestamp("2021-03-29T00:00:00Z").toEpochMilliseconds()
        val timeline = Timeline.generateRandomTimeline(seed = 3, days = 2, epochTime = end)
        assertEquals(timeline, Timeline.generateRandomTimeline(seed = 3, days = 2, epochTime = end))
        assertNotEquals(timeline, Timeline.generateRandomTimeline(seed = 4, days = 2, epochTime = end))
        val events = timeline.timelines
        assertEquals("2021-03-27T00:00:00+00:00", events.first().start)
        assertTrue(parseTimestamp(events.last().end!!).toEpochMilliseconds() >= end)
        events.toList().zipWithNext().forEach { (a, b) ->
            assertEquals(a.end, b.start)
            if (a is Stationary) assertTrue(b is Transport)
        }
    }

    @Test
    fun blueprintTimelinesFollowWeekdaysAndWeekends() {
        val normie = Timeline.generateNormieTimelineWithCityType(8, CityType.CITY).timelines
        // Days 0-4 and 7 follow the 11-event weekday, days 5-6 the 7-event weekend.
        assertEquals(6 * 11 + 2 * 7, normie.size)
        assertEquals("2021-03-22T00:00:00+00:00", normie.first().start)
        assertEquals(CityType.CITY, (normie.first() as Stationary).address?.cityType)
        assertEquals(TransportMode.biking, (normie[5 * 11 + 1] as Transport).mode)
        assertNull(normie.last().end)
        assertEquals("mall1", (Timeline.generateMallGoerTimeline(1).timelines[8] as Stationary).location?.place?.name)
        assertEquals("super1", (Timeline.generateMarketGoerTimeline(1).timelines[8] as Stationary).location?.place?.name)
        assertEquals(5, Timeline.generateInactiveUserTimeline(1).timelines.size)
        assertThrows(NoSuchElementException::class.java) { Timeline.generateNormieTimeline(0) }
    }
}
