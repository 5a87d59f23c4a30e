package app.dates

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import logging.AppLog

class DateParser {

    /**
     * A mutable copy in declaration order; parseWithPriority reorders it, and the new order
     * persists across calls.
     */
    private val formats = arrayListOf(*DateFormat2.values())

    fun parseDate(dateToParse: String?, format: DateFormat2): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern(format.pattern)

        // Date-only patterns cannot produce a LocalDateTime, so fall back to the start of that day
        return try {
            LocalDateTime.parse(dateToParse, formatter)
        } catch (e: Throwable) {
            // If the date-only parse also fails, its exception leaves parseDate.
            LocalDate.parse(dateToParse, formatter).atStartOfDay()
        }
    }

    fun parseWithPriority(dateToParse: String?, priorityFormat: DateFormat2, fallback: LocalDateTime): LocalDateTime {
        // Removing first keeps each format listed once. The priority format stays at the front for
        // later calls.
        formats.remove(priorityFormat)
        formats.add(0, priorityFormat)

        // Use the first format (priority format first) that parses successfully
        return formats
            .firstOrNull { format ->
                runCatching { parseDate(dateToParse, format) }.onFailure {
                    // A null or unparseable input fails every format, so the fallback is returned.
                    AppLog.e(it)
                }.getOrNull() != null
            }
            ?.let { parseDate(dateToParse, it) }
            ?: fallback
    }

    /**
     * A server timestamp such as "2024-01-31T02:36:00.000+07:00" as its local date and time; text
     * that no format reads gives the current UTC time.
     */
    fun parseDateTime(dateToParse: String): LocalDateTime =
        parseWithPriority(dateToParse, DateFormat2.SERVER_DATE_FORMAT, LocalDateTime.now(ZoneOffset.UTC))
}
