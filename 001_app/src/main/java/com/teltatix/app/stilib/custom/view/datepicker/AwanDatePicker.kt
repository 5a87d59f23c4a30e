/*
 * Shows three pickers for year, month and day, keeps the choice between a start year and an end
 * date, and reports each change as a Date at midnight. The limits come from two calendars.
 * updatePickerRanges rebuilds all three pickers from them, and setMinimumDate or setMaximumDate
 * replace a calendar and then call it again. Listener objects from app.datepicker are attached to
 * the pickers with this view. onYearChanged narrows the month and day ranges and calls
 * onDateChangedListener. Months are zero-based, as in Calendar.MONTH, and days start at 1.
 */
package com.teltatix.app.stilib.custom.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.datepicker.DateChangedListener
import app.datepicker.MonthValueListener
import app.datepicker.YearChangeListener
import com.teltatix.app.R
import java.util.Calendar
import java.util.Date

class AwanDatePicker : LinearLayout {

    //Calendar
    private var startCalendar = getDefaultStartCalendar()
    private var endCalendar = getDefaultEndCalendar()

    //Month
    private val months = arrayOf("Jan", "Feb", "Mar", "Apr", "Mei","Jun","Jul","Agu","Sep","Okt","Nov","Des")

    //UI
    lateinit var pickerYear: NumberPicker
    private lateinit var pickerMonth: NumberPicker
    lateinit var pickerDay: NumberPicker

    //Listener
    @JvmField var onDateChangedListener: ((year: Int, month: Int, day: Int, date: Date) -> Unit)? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0)  {
        inflate(context, R.layout.layout_date_picker, this)

        pickerYear = findViewById(R.id.pickerYear)
        pickerMonth = findViewById(R.id.pickerMonth)
        pickerDay = findViewById(R.id.pickerDay)

        updatePickerRanges()

        pickerMonth.setOnValueChangedListener(YearChangeListener (this))

        pickerDay.setOnValueChangedListener(DateChangedListener (this))

        pickerYear.setOnValueChangedListener(MonthValueListener (this))
    }

    // Limits the month and day ranges to the selected year, then reports the new date
    fun onYearChanged(year: Int) {
        if (year < getEndYear()) {
            pickerMonth.maxValue = months.size - 1
        } else {
            // In the end year the month range stops at the earlier of today's month and the end
            // month. For example, today in June (5) with end month March (2) gives 2.
            pickerMonth.maxValue = getDisplayedMonth()
        }
        // Reads the month after the new max is set, because setMaxValue pulls a larger value down
        // into range.
        pickerDay.maxValue = getMaxDayOfMonth(pickerMonth.value, year)
        // Changing the year puts the day back to 1, or to today's day when the month and year are
        // the current ones.
        pickerDay.value = getInitialDay(pickerMonth.value, year)
        onDateChangedListener?.invoke(getYear(), getMonth(), getDayOfMonth(), getDate())
    }

    private fun getDefaultStartCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, 1960)
        }
    }

    private fun getDefaultEndCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, 2100)
        }
    }

    private fun getStartYear(): Int {
        return startCalendar[Calendar.YEAR]
    }

    private fun getEndYear(): Int {
        return endCalendar[Calendar.YEAR]
    }

    private fun getEndMonth(): Int {
        return endCalendar[Calendar.MONTH]
    }

    private fun getCurrentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    private fun getCurrentMonth(): Int {
        return Calendar.getInstance().get(Calendar.MONTH)
    }

    private fun getCurrentDayOfMonth(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    private fun getDisplayedYear(): Int {
        return if (getCurrentYear() <= getEndYear()) {
            getCurrentYear()
        } else {
            getEndYear()
        }
    }

    private fun getDisplayedMaxMonth(): Int {
        return if (getDisplayedYear() < getEndYear() ) {
            months.size - 1
        } else {
            getDisplayedMonth()
        }
    }

    private fun getDisplayedMonth(): Int {
        // Compares months only and ignores the year.
        return if (getCurrentMonth() <= getEndMonth()) {
            getCurrentMonth()
        } else {
            getEndMonth()
        }
    }

    private fun getEndDateOfMonth(): Int {
        return endCalendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Today's day in the current month and year, otherwise 1.
     */
    fun getInitialDay(month: Int, year: Int): Int =
        if (month == getCurrentMonth() && year == getCurrentYear()) {
            getCurrentDayOfMonth()
        } else {
            1
        }

    /**
     * Returns the end date's day for the end month of the end year, otherwise the real length of
     * that month, for example 29 for month 1 of 2024.
     */
    fun getMaxDayOfMonth(month: Int, year: Int): Int =
        if (month == getEndMonth() && year == getEndYear()) {
            getEndDateOfMonth()
        } else {
            // The day is set to 1 before the month. Otherwise a lenient calendar sitting on the
            // 31st would roll into the next month when switched to a shorter one.
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
            }.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

    /**
     * This resets all three pickers to today's date, held to the end year. In the end year the
     * month range stops at the displayed month.
     */
    fun updatePickerRanges() {
        pickerYear.minValue = getStartYear()
        pickerYear.maxValue = getEndYear()
        pickerYear.value = getDisplayedYear()

        pickerMonth.minValue = 0
        pickerMonth.maxValue = getDisplayedMaxMonth()
        pickerMonth.value = getDisplayedMonth()
        // The twelve labels cover the 0 to 11 range, so this must follow the min and max
        // assignments.
        pickerMonth.displayedValues = months

        pickerDay.minValue = 1
        pickerDay.maxValue = getMaxDayOfMonth(pickerMonth.value,pickerYear.value)
        pickerDay.value = getInitialDay(pickerMonth.value,pickerYear.value)
    }

    fun setOnDateChangedListener(onDateChanged: (year: Int, month: Int, day: Int, date: Date) -> Unit) {
        onDateChangedListener = onDateChanged
    }

    /**
     * Starts from a fresh calendar in the default time zone and zeroes the time fields, so the
     * result is midnight of the selected day.
     */
    fun getDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, getYear())
        calendar.set(Calendar.MONTH, getMonth())
        calendar.set(Calendar.DAY_OF_MONTH, getDayOfMonth())
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.time
    }

    fun getDayOfMonth() : Int {
        return pickerDay.value
    }

    fun getMonth() : Int {
        return pickerMonth.value
    }

    fun getYear() : Int {
        return pickerYear.value
    }

    fun setDisplayedDate(year: Int, month: Int , day: Int) {
        val minimumYear = getStartYear()
        val maximumYear = getEndYear()

        // A year outside the start and end years is replaced by today's year, held to the end
        // year.
        pickerYear.value = if (year in minimumYear..maximumYear) year else getDisplayedYear()

        // The month max is set before the value, so the month is checked against the range for the
        // chosen year.
        pickerMonth.maxValue = if (pickerYear.value < getEndYear()) months.size - 1 else getDisplayedMonth()
        pickerMonth.value = if (month in 0..pickerMonth.maxValue) month else getCurrentMonth()

        val maxDay = getMaxDayOfMonth(pickerMonth.value,pickerYear.value)

        pickerDay.maxValue = maxDay

        // A day outside 1 to the month's length falls back to today's day when in the current
        // month and year, otherwise to 1.
        pickerDay.value = if (day in 1..maxDay) day else getInitialDay(
            pickerMonth.value,
            pickerYear.value
        )
    }

    /**
     * Only the year of this date is read, through getStartYear. Its month and day are not used.
     * The reset afterwards replaces the earlier selection.
     */
    fun setMinimumDate(date: Date) {
        startCalendar = Calendar.getInstance().apply {
            setTime(date)

        }
        updatePickerRanges()
    }

    /**
     * The year, month and day of this date all become the upper bounds. The reset afterwards
     * replaces the earlier selection.
     */
    fun setMaximumDate(date: Date) {
        endCalendar = Calendar.getInstance().apply {
            setTime(date)

        }
        updatePickerRanges()
    }
}
