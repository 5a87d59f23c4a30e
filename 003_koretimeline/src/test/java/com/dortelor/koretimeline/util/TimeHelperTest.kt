package com.dortelor.koretimeline.util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeHelperTest {

    @Test
    fun parseTimestampAppliesOffsetsAndFallsBack() {
        val utc = Instant.parse("2021-03-22T08:00:00Z")
        assertEquals(utc, parseTimestamp("2021-03-22T08:00:00Z"))
        assertEquals(utc, parseTimestamp("2021-03-22T10:00:00+02:00"))
        assertEquals(utc, parseTimestamp("2021-03-22T10:00:00.500+02:00"))
        assertEquals(Instant.parse("0000-01-01T00:00:00Z"), parseTimestamp("2021-03-22T10:00:00"))
    }

    @Test
    fun isBetweenIsInclusiveAndDayBoundsAreLocal() {
        val day = LocalDate(2021, 3, 22)
        assertEquals(LocalDateTime(2021, 3, 22, 0, 0), makeLocalStartOfDay(day))
        assertEquals(LocalDateTime(2021, 3, 22, 23, 59, 59), makeLocalEndOfDay(day))
        assertEquals(LocalDateTime(2021, 3, 22, 7, 45), makeLocalAtTime(day, Time(7, 45)))
        val from = Instant.parse("2021-03-22T00:00:00Z")
        val to = Instant.parse("2021-03-22T23:59:59Z")
        assertTrue(isBetween(from, from, to))
        assertTrue(isBetween(to, from, to))
        assertFalse(isBetween(Instant.parse("2021-03-23T00:00:00Z"), from, to))
    }

    @Test
    fun getNextSchedulesTheComingAlarm() {
        // 2021-03-22 is a Monday.
        val now = ZonedDateTime("2021-03-22T10:00:00+02:00")
        assertEquals("2021-03-22T10:00:00.000+02:00", now.toString())
        assertEquals("2021-03-24T09:30:00.000+02:00", now.getNext(AlarmSelect.WEDNESDAY, Time(9, 30)))
        assertEquals("2021-03-29T09:30:00.000+02:00", now.getNext(AlarmSelect.MONDAY, Time(9, 30)))
        assertEquals("2021-03-23T06:05:00.000+02:00", now.getNext(AlarmSelect.DAILY, Time(6, 5)))
        assertEquals("2021-03-23T00:00:00.000+00:00", ZonedDateTime("2021-03-22T23:00:00Z").getNext(AlarmSelect.WEEKDAY, Time(0, 0)))
        // Friday 2024-03-08: the next weekday is Monday; Wednesday 2024-03-06: the next weekend day is Saturday.
        assertEquals("2024-03-11T08:00:00.000+07:00", ZonedDateTime("2024-03-08T10:00:00+07:00").getNext(AlarmSelect.WEEKDAY, Time(8, 0)))
        assertEquals("2024-03-09T08:00:00.000+07:00", ZonedDateTime("2024-03-06T10:00:00+07:00").getNext(AlarmSelect.WEEKEND, Time(8, 0)))
    }
}
