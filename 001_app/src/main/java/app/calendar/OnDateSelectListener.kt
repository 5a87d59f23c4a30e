/*
 * Callback that CalendarAdapter calls with the Date of each drawn selected cell.
 */
package app.calendar

import java.util.Date

fun interface OnDateSelectListener {
    fun onDateSelected(get: Date)
}
