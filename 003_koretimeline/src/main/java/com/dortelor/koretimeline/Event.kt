package com.dortelor.koretimeline

import com.dortelor.koretimeline.util.parseTimeZone
import com.dortelor.koretimeline.util.parseTimestamp
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.until
import kotlinx.serialization.Serializable

/**
 * Abstract class that represents an event.
 */
@Serializable
sealed class Event : Comparable<Event> {
    /**
     * Flag that lets you know if the event is ongoing or not.
     */
    var isOngoing: Boolean = false

    /**
     * The time string in which this event ended.
     */
    abstract var end: String?

    /**
     * The time string in which this event started.
     */
    abstract val start: String?

    /**
     * Duration of this event in minutes.
     */
    abstract var duration: Double?

    /**
     * ID of the event
     */
    abstract val event_id: String

    /**
     * Orders by the raw start strings, not parsed instants. Throws if either start is null.
     */
    override fun compareTo(other: Event) = start?.compareTo(other.start!!)!!

    /**
     * Method to get the start time of the event in [Instant]
     *
     * @return an [Instant] representing start time of the event
     */
    fun startInstant() : Instant? {
        if (!start.isNullOrEmpty()) return parseTimestamp(start!!)
        return null
    }

    /**
     * Method to get the end time of the event in [Instant]
     *
     * @return an [Instant] representing end time of the event
     */
    fun endInstant(now: Boolean = false) : Instant? {
        // An empty end counts as missing. With now set, an open event ends at the current clock
        // time.
        if (!end.isNullOrEmpty()) return parseTimestamp(end!!)
        if (now) return Clock.System.now()
        return null
    }

    /**
     * Method to get the time zone of the event's start time
     *
     * @return a [TimeZone] parsed from the start time of the event
     */

    fun timezone() : TimeZone? {
        if (!start.isNullOrEmpty()) return parseTimeZone(start!!)
        return null
    }

    /**
     * Method to get the total duration of time in the event
     *
     * @return a [Double] representing the total duration of the event in minutes
     */
    fun getDuration(now: Boolean) : Double {
        // The zone parsed from start is used to measure the whole span, including the end.
        val startTZ = timezone()
        val startDt = startInstant()
        val endDt = endInstant(now)
        // Returns NaN if start, end or zone is missing. Only whole minutes are counted, so 10:00
        // to 11:30:45 gives 90.0.
        if(startDt != null && endDt != null && startTZ != null) {
            return startInstant()?.until(endDt, DateTimeUnit.MINUTE, startTZ)?.toDouble() ?: Double.NaN
        }
        return Double.NaN
    }

}
