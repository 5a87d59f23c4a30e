package app.ui.util2

import java.util.Calendar
import java.util.Date

/**
 * Indonesian date formatting utilities.
 *
 */
object IndonesianDates {

    /**
     * Index 0 to 11 matches Calendar.MONTH, where January is 0.
     */
    val MONTH_NAMES = arrayOf(
        "Januari", "Februari", "Maret", "April", "Mei", "Juni",
        "Juli", "Agustus", "September", "Oktober", "November", "Desember"
    )

    /**
     * Date formatter for Indonesian locale.
     */
    object DateFormatter {

        /**
         * Format a Date to Indonesian format: "d MMMM yyyy".
         * Example: "15 Januari 2025"
         * Returns an empty string for a null date.
         */
        fun formatDate(date: Date?): String {
            if (date == null) return ""

            // Calendar.getInstance uses the default time zone, so the day, month and year shown
            // depend on the device zone.
            val calendar = Calendar.getInstance()
            calendar.time = date

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Format the day number
            val dayStr = day.toString()

            // Get the month name, falling back to the first month when out of range
            val monthName = MONTH_NAMES[if (month in 0..11) month else 0]

            // The day is not padded, e.g. 5 March 2025 gives "5 Maret 2025".
            return "$dayStr $monthName $year"
        }

        /**
         * Convert Indonesian formatted date string back to ISO format.
         * Input: "15 Januari 2025" -> Output: "2025-01-15"
         * Returns an empty string unless the input has three space-separated parts.
         */
        fun toIsoDate(indonesianDate: String): String {
            // Splits on single spaces, so a double space adds an empty part and the input is
            // rejected with "".
            val parts = indonesianDate.split(" ")
            if (parts.size != 3) return ""

            val dayStr = parts[0]
            val monthName = parts[1]

            // Matching is exact and case-sensitive. An unknown name gives -1, which becomes month
            // "00".
            val monthIndex = MONTH_NAMES.indexOf(monthName)

            val monthStr = (monthIndex + 1).toString()
            val yearStr = parts[2]

            // Ensure 2-digit format for day and month
            val day = if (dayStr.length < 2) "0$dayStr" else dayStr
            val month = monthStr.padStart(2, '0')

            // "5 Maret 2025" gives "2025-03-05". The year and day text are passed through
            // unchecked.
            return "$yearStr-$month-$day"
        }
    }
}
