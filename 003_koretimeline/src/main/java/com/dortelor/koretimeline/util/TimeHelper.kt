/*
 * Turns timestamp strings into Instants and builds local date-times at a day's start, end or given
 * Time. parseTimestamp tries Z, then a fractional tail read by parseTimeZone, then a numeric
 * offset.
 */
package com.dortelor.koretimeline.util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant

fun parseTimestamp(datetime: String): Instant {
    try {
        if (datetime.contains('Z')) {
            return Instant.parse(datetime)
        }
        val parts = datetime.split(".")
        if (parts.size > 1)
            // Tail after the first dot, e.g. 000+02:00, becomes zone UTC+02:00.
            return LocalDateTime.parse(parts.first()).toInstant(parseTimeZone(parts[1]))

        // No fraction: captures date-time and ±HH:MM offset; no match makes !! throw.
        val rx: Regex = Regex("(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})([-+]\\d{2}:\\d{2})")
        val result = rx.find(parts.first())!!
        val (dt, offset) = result.destructured
        return LocalDateTime.parse(dt).toInstant(UtcOffset.parse(offset))
    } catch (e: Exception) {
        // Any exception yields midnight UTC, January 1 of year 0.
        return LocalDateTime(0, 1, 1, 0, 0, 0, 0).toInstant(TimeZone.UTC)
    }
}

fun parseTimeZone(datetime: String): TimeZone {
    val zonePart = if (datetime.contains("."))
        datetime.split(".").last()
    else if (datetime.contains("T"))
        datetime.split("T").last()
    else datetime

    // Z maps to UTC+00:00; otherwise the sign and the text after it form the zone.
    val timeZoneString = if (zonePart.contains('Z'))
        "UTC+00:00"
    else if (zonePart.contains('-'))
        "UTC-${zonePart.split("-")[1]}"
    else
        "UTC+${zonePart.split("+")[1]}"

    return TimeZone.of(timeZoneString)
}

fun isBetween(targetInstant : Instant, fromInstant : Instant, toInstant : Instant) : Boolean {
    // Both bounds inclusive.
    return targetInstant >= fromInstant && targetInstant <= toInstant
}

fun makeLocalStartOfDay(start: LocalDate): LocalDateTime {
    return LocalDateTime(start.year, start.month, start.dayOfMonth, 0, 0, 0, 0)
}

fun makeLocalEndOfDay(start: LocalDate): LocalDateTime {
    // Nanoseconds stay zero, so the day's last second lies after this value.
    return LocalDateTime(start.year, start.month, start.dayOfMonth, 23, 59, 59, 0)
}

fun makeLocalAtTime(start: LocalDate, time: Time): LocalDateTime {
    return LocalDateTime(start.year, start.month, start.dayOfMonth, time.hour, time.minute, 0, 0)
}
