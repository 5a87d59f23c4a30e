/*
 * Turns a date string into the form "EEE, d MMM yyyy". It either parses with one given
 * DateFormatType, or tries each type, priority first, until one does not throw.
 */
package app.date

import app.common.DefaultDateParser
import app.parser.DateParser
import java.time.format.DateTimeFormatter

class DateFormatHelper(
    parser: DefaultDateParser
) {
    private val parser: DateParser = parser

    fun formatDate(date: String?, format: DateFormatType): String {
        val dateParsed = parser.parse(date, format)
        return dateParsed.format(DateTimeFormatter.ofPattern("EEE, d MMM yyyy"))
    }

    fun formatWithFallback(date: String?, priorityFormat: DateFormatType, fallback: String): String {
        val candidates = DateFormatType.values().toMutableList()
        // Move priorityFormat to front
        candidates.remove(priorityFormat)
        // With priority STANDARD_LOAN_DATE_FORMAT, the try order becomes that type, then
        // DATE_FORMAT_FOR_REQUEST, DATE_FORMAT_FOR_LOAN_TRANSACTION and the rest in declaration
        // order, each type once.
        candidates.add(0, priorityFormat)

        val validPattern = candidates.firstNotNullOfOrNull { type ->
            runCatching {
                formatDate(date, type)
            }.onFailure {
                b10.a_2.a.d(it)
            }.map { type }.getOrNull()
        }

        // The winning type is parsed a second time here. Null means every type threw, so the
        // caller's fallback string is returned.
        return validPattern?.let { formatDate(date, it) } ?: fallback
    }
}
