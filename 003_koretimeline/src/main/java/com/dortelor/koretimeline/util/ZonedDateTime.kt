/*
 * Wraps an Instant with a fixed-offset time zone, caches its local date-time, date and offset, and
 * builds alarm times and ISO-style strings from them. Every constructor ends in init, which calls
 * updateLocalDateTime to fill the cached fields. toLocalStartOfDay and toLocalEndOfDay reuse that
 * method to move the instant in place. The plus and minus helpers return new Instants without
 * changing this object, and getNext combines plusDays with the string helpers to produce the next
 * scheduled time for an AlarmSelect.
 */
package com.dortelor.koretimeline.util

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.number
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

/**
 * Only instant and timeZone take part in the generated equals and hashCode, and because instant is
 * a var, the start- and end-of-day calls change the hash.
 */
data class ZonedDateTime(var instant: Instant, val timeZone: TimeZone) {
    /**
     * These fields are set by init through updateLocalDateTime and rewritten only there, so all
     * three always describe the same instant.
     */
    lateinit var localDateTime: LocalDateTime
    lateinit var localDate: LocalDate
    lateinit var utcOffset: UtcOffset

    private val NumberOfDaysInAWeek = 7

    /**
     * The instant and the zone are both read from the same string by the two parse helpers.
     */
    constructor(datetimeString: String) : this(
        parseTimestamp(datetimeString),
        parseTimeZone(datetimeString)
    )

    constructor(instant: Instant) : this(instant, TimeZone.UTC)

    init {
        this.updateLocalDateTime(instant.toLocalDateTime(timeZone))
    }

    companion object {
        fun now(): ZonedDateTime {
            return ZonedDateTime(Clock.System.now(), TimeZone.UTC)
        }
    }

    private fun updateLocalDateTime(ldt: LocalDateTime) {
        localDateTime = ldt
        localDate = ldt.date
        // Recomputing instant from the local value keeps it in step when a caller passes a
        // different local time, as the start- and end-of-day methods do.
        instant = ldt.toInstant(timeZone)
        // The cast throws ClassCastException unless timeZone is a FixedOffsetTimeZone, so
        // region-based zones fail here; UTC qualifies.
        utcOffset = (timeZone as FixedOffsetTimeZone).offset
    }

    /**
     * Adds whole 24-hour spans to the instant and returns the result; this object is left
     * unchanged.
     */
    fun plusDays(days: Int): Instant {
        return instant.plus(days.days)
    }

    fun minusDays(days: Int): Instant {
        return instant.minus(days.days)
    }

    fun plusHours(hours: Int): Instant {
        return instant.plus(hours.hours)
    }

    fun minusHours(hours: Int): Instant {
        return instant.minus(hours.hours)
    }

    fun plusMinutes(minutes: Int): Instant {
        return instant.plus(minutes.minutes)
    }

    fun minusMinutes(minutes: Int): Instant {
        return instant.minus(minutes.minutes)
    }

    private fun resetTimeFromString(localDateTime: LocalDateTime, time: Time): LocalDateTime {
        val localDate = localDateTime.date
        return makeLocalAtTime(localDate, time)
    }

    /**
     * Every branch starts from a later day, so the result is never today, even when the given time
     * has not yet passed today.
     */
    fun getNext(alarmSelect: AlarmSelect, time: Time): String {
        when (alarmSelect) {

            AlarmSelect.DAILY -> {
                val scheduledLocalDateTime = resetTimeFromString(
                    this.plusDays(1).toLocalDateTime(this.timeZone),
                    time
                )
                return localDateTimeString(scheduledLocalDateTime) + this.offsetToString(this.utcOffset)
            }

            AlarmSelect.MONDAY,
            AlarmSelect.TUESDAY,
            AlarmSelect.WEDNESDAY,
            AlarmSelect.THURSDAY,
            AlarmSelect.FRIDAY,
            AlarmSelect.SATURDAY,
            AlarmSelect.SUNDAY -> {

                // This assumes the day entries of AlarmSelect share DayOfWeek's ordinals, Monday 0
                // to Sunday 6. The result is always 1 to 7: Wednesday (2) to Monday (0) gives 7 -
                // 2 = 5, and Monday to Monday gives 7, a full week ahead.
                val waitTimeInDays =
                    NumberOfDaysInAWeek - (localDateTime.dayOfWeek.ordinal - alarmSelect.ordinal).mod(NumberOfDaysInAWeek)

                val scheduledLocalDateTime = resetTimeFromString(
                    this.plusDays(waitTimeInDays)
                        .toLocalDateTime(this.timeZone), time
                )
                return localDateTimeString(scheduledLocalDateTime) + this.offsetToString(this.utcOffset)
            }

            else -> {
                // WEEKDAY waits for the next Monday-Friday, WEEKEND for the next Saturday or Sunday.
                val weekend = alarmSelect == AlarmSelect.WEEKEND
                // Picks the first offset from 1 to 7 whose weekday ordinal is at least Saturday's
                // (5) exactly when a weekend is wanted. From Friday (4), WEEKEND gives 1, while
                // WEEKDAY gives 3 and lands on Monday.
                val waitTimeInDays = (1..NumberOfDaysInAWeek).first {
                    ((localDateTime.dayOfWeek.ordinal + it).mod(NumberOfDaysInAWeek) >= AlarmSelect.SATURDAY.ordinal) == weekend
                }

                val scheduledLocalDateTime = resetTimeFromString(
                    this.plusDays(waitTimeInDays)
                        .toLocalDateTime(this.timeZone), time
                )
                return localDateTimeString(scheduledLocalDateTime) + this.offsetToString(this.utcOffset)
            }
        }
    }


    /**
     * Moves this object in place, so instant and all cached fields change.
     */
    fun toLocalStartOfDay() {
        updateLocalDateTime(makeLocalStartOfDay(localDate))
    }

    fun toLocalEndOfDay() {
        updateLocalDateTime(makeLocalEndOfDay(localDate))
    }

    //utility functions
    private fun offsetToString(utcOffset: UtcOffset): String {
        // Zero is written as +00:00 rather than the library's Z form, so every string ends in a
        // signed offset.
        return if (utcOffset == UtcOffset.ZERO) "+00:00" else utcOffset.toString()
    }

    private fun localDateTimeString(localDateTime: LocalDateTime): String {
        val localDate = localDateTime.date
        // Month, day, hour, minute and second are zero-padded to two digits but the year is not,
        // and fractional seconds are dropped in favour of a fixed .000.
        return "${localDate.year}" + '-' + "${localDate.month.number}".padStart(
            2,
            '0'
        ) + '-' + "${localDate.dayOfMonth}".padStart(
            2,
            '0'
        ) + 'T' + "${localDateTime.hour}".padStart(
            2,
            '0'
        ) + ':' + "${localDateTime.minute}".padStart(
            2,
            '0'
        ) + ':' + "${localDateTime.second}".padStart(2, '0') + ".000"
    }

    fun durationInMinutesUntil(until: ZonedDateTime?): Long? {
        // A null argument returns null; otherwise the result is the whole minutes from this
        // instant to the other, negative when the other is earlier.
        return until?.let { this.instant.until(it.instant, DateTimeUnit.MINUTE, this.timeZone) }
    }

    override fun toString(): String {
        // Reads the cached localDateTime, so the string reflects the last init or start- or
        // end-of-day update.
        return localDateTimeString(localDateTime) + this.offsetToString(utcOffset)
    }

}
