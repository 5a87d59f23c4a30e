/*
 * Formats Date values as Indonesian text from fixed month and day name tables; a null date gives
 * an empty string.
 */
package app.lambdas

import java.util.Calendar
import java.util.Date

object IndonesianDateNames {

    val monthNames = arrayOf(
        "Januari", "Februari", "Maret", "April", "Mei", "Juni",
        "Juli", "Agustus", "September", "Oktober", "November", "Desember"
    )

    /**
     * Indexed directly by Calendar.DAY_OF_WEEK: 1 (Sunday) gives Minggu and 6 (Friday) gives
     * Jumat. Saturday's value 7 is out of range, so the fallback index 0 maps it to Sabtu.
     */
    val dayNames = arrayOf(
        "Sabtu", "Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat"
    )

    object DateFormatter {
        fun formatFullDate(date: Date?): String {
            if (date == null) return ""

            val calendar = Calendar.getInstance()
            calendar.time = date

            val dayIndex = calendar.get(Calendar.DAY_OF_WEEK)
            val year = calendar.get(Calendar.YEAR)
            val monthIndex = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val safeDayIndex = if (dayIndex >= 0 && dayIndex < dayNames.size) dayIndex else 0
            // Calendar.MONTH is zero-based (0 = January), which matches monthNames.
            val safeMonthIndex = if (monthIndex >= 0 && monthIndex < monthNames.size) monthIndex else 0

            return "${dayNames[safeDayIndex]}, $day ${monthNames[safeMonthIndex]} $year"
        }

        // Produces the day of the month, the month name and the year, without the weekday.
        fun formatMonthYear(date: Date?): String {
            if (date == null) return ""

            val calendar = Calendar.getInstance()
            calendar.time = date

            val year = calendar.get(Calendar.YEAR)
            val monthIndex = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val safeMonthIndex = if (monthIndex >= 0 && monthIndex < monthNames.size) monthIndex else 0

            return "$day ${monthNames[safeMonthIndex]} $year"
        }
    }
}
