/*
 * Moves a date forward off weekends and listed holidays. Saturday and Sunday roll to Monday. A
 * holiday match advances one day, then moves again past any weekend it lands on. With a null date,
 * it returns the current time unchanged.
 */
package app.schedule

import java.util.Calendar
import java.util.Date

class HolidayScheduler(holidays: ArrayList<String>) {

    private val holidays: List<String> = holidays

    fun scheduleDate(date: Date?): Calendar {
        val scheduled = Calendar.getInstance()
        if (date != null) {
            scheduled.time = date
            if (scheduled.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                // Saturday plus two days and Sunday plus one day both land on Monday.
                scheduled.add(Calendar.DAY_OF_MONTH, 2)
            } else if (scheduled.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                scheduled.add(Calendar.DAY_OF_MONTH, 1)
            }

            // Holidays are year, month and day separated by '-' or '/'
            holidays.toSet().toList().forEach {
                val holidayDate = it.split("-|/".toRegex())
                // Calendar months are zero-based, hence the minus one. An entry of year/7/9
                // matches MONTH 6 and DAY_OF_MONTH 9 in that year.
                if (scheduled.get(Calendar.YEAR) == holidayDate[0].toInt() &&
                    scheduled.get(Calendar.MONTH) == holidayDate[1].toInt() - 1 &&
                    scheduled.get(Calendar.DAY_OF_MONTH) == holidayDate[2].toInt()) {

                    scheduled.add(Calendar.DAY_OF_MONTH, 1)
                    if (scheduled.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        scheduled.add(Calendar.DAY_OF_MONTH, 2)
                    } else if (scheduled.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        scheduled.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }

        return scheduled
    }


}
