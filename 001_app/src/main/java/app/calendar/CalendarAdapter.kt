/*
 * Draws each Date of the list as a day cell in a calendar grid, styled from selectionStates, an
 * optional preset selectedDate, the eventDates strings, today's date and the weekday. getView
 * first resets a new or reused cell, then applies its styles in a fixed order: selection, event
 * dates, the past/today checks, then Sundays. Later steps override the text color and enabled
 * state set by earlier ones. Every cell gets a SelectionClickListener built from this adapter and
 * its position.
 */
package app.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.teltatix.app.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class CalendarAdapter(context: Context?,
                      list: ArrayList<Date>,
                      dateSelectedListener: OnDateSelectListener,
                      private val eventDates: ArrayList<String>?,
                      private val selectedDate : Date?): ArrayAdapter<Date>(context!!, R.layout.item_calendar, list) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val dateSelectedListener: OnDateSelectListener = dateSelectedListener
    /**
     * Holds one entry per list position: getView reads 1 as selected and any other value as
     * unselected. Its size is fixed from the list at construction.
     */
    @JvmField
    var selectionStates: IntArray = IntArray(list.size)


    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val mCalendar = Calendar.getInstance()
        val itemDate = getItem(position)
        mCalendar.time = itemDate
        val date = mCalendar[Calendar.DATE]
        val month = mCalendar[Calendar.MONTH]
        val year = mCalendar[Calendar.YEAR]

        // A null selectedDate marks no day as preset.
        val choosenCal = Calendar.getInstance()
        selectedDate?.let { choosenCal.time = it }
        val calDate = choosenCal[Calendar.DATE]
        val calMonth = choosenCal[Calendar.MONTH]
        val calYear = choosenCal[Calendar.YEAR]

        val now = Date()
        val todayCalendar = Calendar.getInstance()
        todayCalendar.time = now

        var view = view
        // Inflates only when no recycled view is passed in. A recycled cell keeps its old styling,
        // which the next four lines reset.
        if (view == null) {
            view = inflater.inflate(R.layout.item_calendar, parent, false)
        }
        view?.findViewById<TextView>(R.id.date_tv)?.setTypeface(null, Typeface.NORMAL)
        view?.findViewById<TextView>(R.id.date_tv)?.isEnabled = true
        view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(getColor(view.context, R.color.black_04))
        view?.findViewById<View>(R.id.today_date)?.visibility = View.GONE

        // Only the size of this list is read below. It counts the cells whose state is 1, and any
        // nonzero count suppresses the preset selectedDate highlight.
        val listNotUnselected: MutableList<Int> = mutableListOf()
        var positionSelected: Int = 0

        for (i in selectionStates.indices){
            if (selectionStates[i] == 1){
                positionSelected = selectionStates[i]
                listNotUnselected.add(positionSelected)
            }
        }

        // The listener is called every time a selected cell is drawn, so it can fire again on each
        // redraw of the grid.
        if (selectionStates[position] == 1){
            view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(Color.WHITE)
            view?.findViewById<TextView>(R.id.date_tv)?.gravity = Gravity.CENTER
            view?.findViewById<TextView>(R.id.date_tv)?.setBackgroundResource(R.drawable.shape_date_selected)
            dateSelectedListener.onDateSelected(itemDate)
        } else {
            view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(Color.BLACK)
            view?.findViewById<TextView>(R.id.date_tv)?.gravity = Gravity.CENTER
            view?.findViewById<TextView>(R.id.date_tv)?.setBackgroundResource(R.drawable.shape_date_unselected)
        }

        // Each entry is split on '-' or '/' into year, 1-based month and day, so a month part of 3
        // matches Calendar.MONTH 2. A matching cell is greyed and disabled, and a part that is not
        // an integer makes toInt throw out of getView.
        eventDates?.forEach { eventDate ->
            val formatDate = eventDate.split(Regex("-|/"))

            if (year == formatDate[0].toInt() && month == (formatDate[1].toInt() - 1) && date == formatDate[2].toInt()){
                view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(getColor(view.context, R.color.black_01))
                view?.findViewById<TextView>(R.id.date_tv)?.isEnabled = false
            }
        }

        // Disables days before today in the current month. With today as day 15, day 10 greys out,
        // while day 20 falls to the next branch.
        if (date < todayCalendar.get(Calendar.DATE) && month == todayCalendar.get(Calendar.MONTH) && year == todayCalendar.get(
                Calendar.YEAR)){
            view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(getColor(view.context, R.color.black_01))
            view?.findViewById<TextView>(R.id.date_tv)?.isEnabled = false
        } else if ((month >= todayCalendar.get(Calendar.MONTH) && year >= todayCalendar.get(Calendar.YEAR)) || year > todayCalendar.get(Calendar.YEAR)) {

            // The preset date is highlighted only when no cell has state 1. This branch only
            // covers today and later, so a past preset date stays greyed.
            if( selectedDate != null && (calDate == mCalendar[Calendar.DATE]) && (calMonth == mCalendar[Calendar.MONTH]) && (calYear == mCalendar[Calendar.YEAR] )
                && (listNotUnselected.size <= 0)){
                view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(Color.WHITE)
                view?.findViewById<TextView>(R.id.date_tv)?.gravity = Gravity.CENTER
                view?.findViewById<TextView>(R.id.date_tv)?.setBackgroundResource(R.drawable.shape_date_selected)
            }else if (date == todayCalendar.get(Calendar.DATE)&& month == todayCalendar.get(Calendar.MONTH) && year == todayCalendar.get(Calendar.YEAR)) {
                view?.findViewById<View>(R.id.today_date)?.visibility = View.VISIBLE
            }
        } else {
            // Reached for earlier months of the current year and for any earlier year, for example
            // month 1 when today is in month 3.
            view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(getColor(view.context, R.color.black_01))
            view?.findViewById<TextView>(R.id.date_tv)?.isEnabled = false
        }

        // Runs last, so Sundays end up red and disabled whatever the earlier steps set.
        if (mCalendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY){
            view?.findViewById<TextView>(R.id.date_tv)?.setTextColor(getColor(view.context, R.color.red_02))
            view?.findViewById<TextView>(R.id.date_tv)?.isEnabled = false
        }

        view?.findViewById<TextView>(R.id.date_tv)?.setOnClickListener(SelectionClickListener(this, position))
        view?.findViewById<TextView>(R.id.date_tv)?.text = "${mCalendar[Calendar.DAY_OF_MONTH]}"

        return view!!
    }
}
