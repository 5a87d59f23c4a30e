/*
 * Callback taking a Date, with the same method signature as OnDateSelectListener.
 */
package app.calendar

import java.util.Date

interface OnDateSelectedListener {
    fun onDateSelected(get: Date)

}
