/*
 * Maps a Date to epoch milliseconds and back; a null input yields null in either direction.
 */
package com.teltatix.app.network.model.schedule

import java.util.Date

class DateConverter {
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
