/*
 * Combines three NumberPickers, inflated from a layout, into a year, month and day selector
 * bounded by a minimum and a maximum Calendar. The month and year listeners first recompute the
 * month and day limits for the new selection. They then set the day value, and the month listener
 * also sends the selection through updateDate. After that they report the year, the zero-based
 * month, the day and a midnight Date to the registered listener. The bounds default to the years
 * 1960 and 2100, and setMinimumDate or setMaximumDate replaces them and rebuilds every range.
 */
package com.teltatix.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.teltatix.app.R
import java.util.Calendar
import java.util.Date

class AwanDatePicker constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Only its YEAR field is read, through startYear.
     */
    private var minCalendar: Calendar = defaultStartCalendar
    /**
     * Its year, month and day cap the pickers through endYear, endMonth and getMaxDayOfMonth.
     */
    private var maxCalendar: Calendar = defaultEndCalendar

    /**
     * Labels shown in place of the month values 0 to 11, so a picker value equals the
     * Calendar.MONTH index.
     */
    private val monthNames = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "Mei", "Jun",
        "Jul", "Agu", "Sep", "Okt", "Nov", "Des"
    )

    private var onDateChangedListener: ((
        year: Int,
        month: Int,
        day: Int,
        date: Date
    ) -> Unit)? = null

    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayPicker: NumberPicker

    /**
     * The pickers must be found before updatePickerRanges, because that method assigns all their
     * bounds and values.
     */
    init {
        View.inflate(context, R.layout.layout_date_picker, this)
        yearPicker = findViewById(R.id.pickerYear)
        monthPicker = findViewById(R.id.pickerMonth)
        dayPicker = findViewById(R.id.pickerDay)
        updatePickerRanges()

        // Re-derives the month cap, then caps the days for the new month: switching to month 1 in
        // 2023 gives 28 days, and updateDate keeps the day if it fits or falls back to
        // getInitialDay.
        monthPicker.setOnValueChangedListener { _, _, newMonth ->
            if (yearPicker.value < endYear) {
                monthPicker.maxValue = monthNames.size - 1
            } else {
                monthPicker.maxValue = displayedMonth
            }

            dayPicker.maxValue = getMaxDayOfMonth(newMonth, yearPicker.value)
            updateDate(yearPicker.value, monthPicker.value, dayPicker.value)
            // The arguments are read back from the pickers after clamping, not from the listener's
            // raw values.
            onDateChangedListener?.invoke(year, month, dayOfMonth, date)

        }

        dayPicker.setOnValueChangedListener { _, _, newDay ->
            updateDate(yearPicker.value, monthPicker.value, newDay)
            onDateChangedListener?.invoke(year, month, dayOfMonth, date)
        }

        yearPicker.setOnValueChangedListener { _, _, newYear ->
            if (newYear < endYear) {
                monthPicker.maxValue = monthNames.size - 1
            } else {
                monthPicker.maxValue = displayedMonth
            }

            dayPicker.maxValue = getMaxDayOfMonth(monthPicker.value, newYear)
            // Unlike the month listener, this one resets the day instead of keeping it: today's
            // day when the current month and year are selected, otherwise 1.
            dayPicker.value = getInitialDay(monthPicker.value, newYear)
            onDateChangedListener?.invoke(year, month, dayOfMonth, date)
        }
    }

    fun setOnDateChangedListener(onDateChanged: (year: Int, month: Int, day: Int, date: Date) -> Unit) {
        onDateChangedListener = onDateChanged
    }

    /**
     * Starts from the current time, replaces the date fields and zeroes the time fields, so
     * repeated reads of the same selection give equal Dates.
     */
    val date: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.time
        }

    val dayOfMonth: Int
        get() = dayPicker.value

    val month: Int
        get() = monthPicker.value

    val year: Int
        get() = yearPicker.value

    /**
     * Sets year, then month, then day, because each later range depends on the earlier picker
     * values; the selection starts at today's date, capped at the maximum.
     */
    private fun updatePickerRanges() {
        yearPicker.minValue = startYear
        yearPicker.maxValue = endYear
        yearPicker.value = displayedYear

        monthPicker.minValue = 0
        monthPicker.maxValue = displayedMaxMonth
        monthPicker.value = displayedMonth
        monthPicker.displayedValues = monthNames

        dayPicker.minValue = 1
        dayPicker.maxValue = getMaxDayOfMonth(monthPicker.value, yearPicker.value)
        dayPicker.value = getInitialDay(monthPicker.value, yearPicker.value)
    }

    /**
     * Each of these getters reads a fresh Calendar, so the values follow the clock.
     */
    private val currentYear: Int
        get() {
            val calendar = Calendar.getInstance()
            return calendar[Calendar.YEAR]
        }

    private val currentMonth: Int
        get() {
            val calendar = Calendar.getInstance()
            return calendar[Calendar.MONTH]
        }

    private val currentDayOfMonth: Int
        get() {
            val calendar = Calendar.getInstance()
            return calendar[Calendar.DAY_OF_MONTH]
        }

    private val startYear: Int
        get() = minCalendar[Calendar.YEAR]

    private val endYear: Int
        get() = maxCalendar[Calendar.YEAR]

    private val endMonth: Int
        get() = maxCalendar[Calendar.MONTH]

    /**
     * Computed on every read: today's month and day with the year replaced, so by default endMonth
     * is the current month.
     */
    private val defaultStartCalendar: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = 1960
            return calendar
        }

    private val defaultEndCalendar: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = 2100
            return calendar
        }

    // Falls back to the displayed year, current month or initial day when a value is out of range
    fun updateDate(newYear: Int, newMonth: Int, newDay: Int) {
        val year = if ((newYear in startYear..endYear)) newYear else displayedYear
        yearPicker.value = year

        // For a year before endYear the cap is 11; otherwise it is displayedMonth.
        monthPicker.maxValue = if (year < endYear) monthNames.size - 1 else displayedMonth
        val month = if ((newMonth in 0..monthPicker.maxValue)) newMonth else currentMonth
        monthPicker.value = month

        dayPicker.maxValue = getMaxDayOfMonth(monthPicker.value, yearPicker.value)

        val day = if ((newDay in 1..dayPicker.maxValue)) newDay else getInitialDay(
            monthPicker.value,
            yearPicker.value
        )
        dayPicker.value = day
    }

    /**
     * In the maximum date's own month and year, the cap is that date's day. Otherwise it is the
     * real length of the month, with DAY_OF_MONTH set to 1 first so that a current day such as 31
     * cannot roll the month over when MONTH is changed. For example, month 1 of 2024 gives 29.
     */
    fun getMaxDayOfMonth(month: Int, year: Int): Int {
        return if (month == endMonth && year == endYear)
            maxCalendar[Calendar.DAY_OF_MONTH] else
            Calendar.getInstance().apply {
                this[Calendar.DAY_OF_MONTH] = 1
                this[Calendar.MONTH] = month
                this[Calendar.YEAR] = year
            }.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Today's year, limited to no later than the maximum year.
     */
    private val displayedYear: Int
        get() = if ((currentYear <= endYear)) currentYear else endYear


    private val displayedMonth: Int
        get() = if ((currentMonth <= endMonth)) currentMonth else endMonth

    private val displayedMaxMonth: Int
        get() = if (displayedYear < endYear) monthNames.size - 1 else displayedMonth


    /**
     * Today's day when today's month and year are selected, otherwise the 1st.
     */
    fun getInitialDay(month: Int, year: Int) =
        if ((month == currentMonth && year == currentYear)) currentDayOfMonth else 1

    /**
     * Replaces the bound and rebuilds every range, which also resets the selection to today's
     * capped date.
     */
    fun setMaximumDate(date: Date) {
        val calendar = Calendar.getInstance()
        with(calendar) {
            time = date
        }
        maxCalendar = calendar
        updatePickerRanges()
    }

    fun setMinimumDate(date: Date) {
        val calendar = Calendar.getInstance()
        with(calendar) {
            time = date
        }
        minCalendar = calendar
        updatePickerRanges()
    }
}
