/*
 * A custom calendar widget that shows a six-week grid of days and a month header, and passes day
 * taps on to a host listener. The constructor inflates the layout and hands this view to the
 * listeners on the next and previous buttons. updateCalendar builds 42 day cells for the month of
 * the given Calendar and gives them, with a copy of the holiday strings and the selected date, to
 * a CalendarAdapter on the grid. It also enables the previous button and sets the header text.
 * Taps from the adapter go to calendarViewListener, so setListener must run before the first tap.
 */
package com.teltatix.app.custom.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar.ActionClickListener
import app.calendar.CalendarAdapter
import app.calendar.MultiClickListener
import app.calendar.OnDateSelectListener
import app.calendar.OnDateSelectedListener
import com.teltatix.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Fixed when the view is built; updateCalendar enables the previous button only when the month
     * it shows is later than this one.
     */
    var calendar = Calendar.getInstance()
    // Month index (in this year) that the grid and header show; starts at the current month.
    @JvmField var monthOffset = calendar.get(Calendar.MONTH)
    lateinit var calendarViewListener: OnDateSelectedListener
    @JvmField var selectedDate: Date? = null
    @JvmField var calendarData = ArrayList<String>()
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.calendar_view, this)


        (findCachedView(R.id.calendar_next_button) as Button?)?.setOnClickListener(ActionClickListener(DEFAULT_OFFSET, this))
        (findCachedView(R.id.calendar_prev_button) as Button?)?.setOnClickListener(MultiClickListener(DEFAULT_OFFSET, this))
    }

    fun updateCalendar(calendar: Calendar, holidays: ArrayList<String>?, selectedDate: Date?) {
        val cells = ArrayList<Date>()
        // Works on a clone so that the set and add calls below do not move the caller's Calendar.
        val calendarClone = (calendar.clone() as Calendar)
        this.selectedDate = selectedDate

        (findCachedView(R.id.calendar_prev_button) as Button).isEnabled =
                this.calendar.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)
                        || this.calendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && this.calendar.get(Calendar.MONTH) < calendar.get(Calendar.MONTH)

        calendarClone[Calendar.DAY_OF_MONTH] = 1
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the (dayOfWeek + 5) % 7 shift below is
        // 0 for Monday and 6 for Sunday; a month that starts on a Wednesday (4) steps back 2 days.
        val dayOfWeek = calendarClone[Calendar.DAY_OF_WEEK]

        // Step back to the Monday on or before the first day of the month
        calendarClone.add(Calendar.DAY_OF_MONTH, -((dayOfWeek + 5) % 7))

        // Six weeks of cells
        while (cells.size < 42) {
            // Each time is read before the clone moves on one day, so the first cell is the Monday
            // found above and the last is 41 days later.
            cells.add(calendarClone.time)
            calendarClone.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Copies the list so later changes to the caller's list do not reach the adapter; a null
        // list becomes empty.
        this.calendarData = (holidays?.clone() as ArrayList<String>?) ?: ArrayList()
        (findCachedView(R.id.calendar_grid) as GridView?)?.adapter =
                CalendarAdapter(context, cells, object : OnDateSelectListener {
                    override fun onDateSelected(date: Date) {
                        date?.let {
                            // Throws UninitializedPropertyAccessException if setListener has not
                            // been called yet.
                            calendarViewListener.onDateSelected(it)
                        }
                    }
                }, this.calendarData, selectedDate)


        val sdf = SimpleDateFormat("MMMM yyyy")
        val calendarCurrent = Calendar.getInstance()
        // The day is set to 1 before the month so a day such as the 31st cannot roll the header
        // into the next month when monthOffset names a shorter month.
        calendarCurrent.set(Calendar.DAY_OF_MONTH, 1)
        // The header uses monthOffset in the current year, not the Calendar passed in; because
        // Calendar is lenient by default, an offset of 12 shows January of the next year.
        calendarCurrent.set(Calendar.MONTH, monthOffset)

        val strDate = sdf.format(calendarCurrent.time)
        (findCachedView(R.id.date_display_date) as TextView?)?.text = strDate
    }

    fun setListener(listener: OnDateSelectedListener) {
        calendarViewListener = listener
    }

    fun findCachedView(id: Int): View? {
        // A found view is cached by id on its first lookup; a miss is not cached, so the next call
        // searches again.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

}
