package app.dateformat

import app.dates.DateParser
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A server timestamp as the day shown on order rows, e.g. "31 Jan 2024". */
fun String.formatDate(): String =
    DateParser().parseDateTime(this).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale("id", "ID")))
