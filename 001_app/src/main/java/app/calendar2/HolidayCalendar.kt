/*
 * Limits a date picker to the days between a start day computed from the current moment and a
 * fixed maxDate, and rejects Sundays and listed holidays. nextBusinessDay turns today into the
 * earliest pickable day by applying a 16:00 cutoff, weekend shifts and holiday shifts.
 * isOutOfRange, getStartDate, getMinYear and setToNearestDate each call it again, so their answers
 * change with the clock. Holiday entries are year, month and day strings split on '-' or '/'. No
 * data goes into the parcel; instances are rebuilt from companion fields, and the constructor sets
 * one of them.
 */
package app.calendar2

import android.os.Parcel
import android.os.Parcelable
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import java.util.Calendar
import java.util.Date

class HolidayCalendar : DateRangeLimiter, Parcelable {
    private val maxDate: Date
    /**
     * Each entry is year, month (1-based) and day joined by '-' or '/'; an entry with fewer than
     * three parts, or with a part that is not a number, throws when a check parses it.
     */
    private val holidays: List<String>
    private val useCutoffRule: Boolean = true

    /**
     * The parcel argument is not read. Copying maxDate into the companion lets a later
     * createFromParcel rebuild an instance with this same end date.
     */
    constructor(parcel: Parcel, maxDate: Date, holidays: ArrayList<String>) {
        this.maxDate = maxDate
        this.holidays = holidays
        maxScheduleDate = maxDate
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    /**
     * A day in range is returned as is, and a day after maxDate gives the end date; otherwise the
     * result comes from the current date and time.
     */
    override fun setToNearestDate(day: Calendar): Calendar {
        if (!isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))) {
            return day
        }
        if (day.time > maxDate) {
            return getEndDate()
        }
        // Days before the start, and Sundays or holidays inside the range, all reach this point
        // and snap to the start day, the same value getStartDate gives.
        val temp = Calendar.getInstance()

        return nextBusinessDay(
            temp.get(Calendar.YEAR),
            temp.get(Calendar.MONTH),
            temp.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * A new Calendar is built on each call, so a caller can change it without affecting maxDate.
     */
    override fun getEndDate(): Calendar {
        val c = Calendar.getInstance()
        c.time = maxDate

        return c
    }

    override fun isOutOfRange(year: Int, month: Int, dayOfMonth: Int): Boolean {
        val today = Calendar.getInstance()
        // The earliest pickable day, recomputed from the current clock on every call; in the
        // checks below it is the lower bound.
        val max = nextBusinessDay(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )

        // Cloning keeps max's time of day, so the comparison with max.time compares dates only;
        // against maxDate, the time part of maxDate still matters on the last day.
        val temp = max.clone() as Calendar
        temp.set(year, month, dayOfMonth)

        // With holidays, each entry is tested in turn and the first hit returns true; the range
        // and Sunday tests sit inside the loop, so any out-of-range day is caught on the first
        // pass. With no holidays, only those tests apply. DAY_OF_WEEK 1 is Calendar.SUNDAY.
        return if (holidays.size > 0) {
            val size = holidays.size
            for (i in 0 until size) {
                val holidayArray: List<String> = holidays[i].split(Regex("-|/"))
                val holiday = Calendar.getInstance()

                // The month part goes from 1-based to Calendar's 0-based index, so a part of 3
                // becomes 2. The match compares YEAR and DAY_OF_YEAR, so the holiday's time of day
                // plays no part.
                holiday.set(Calendar.DAY_OF_MONTH, holidayArray[2].toInt())
                holiday.set(Calendar.MONTH, holidayArray[1].toInt() - 1)
                holiday.set(Calendar.YEAR, holidayArray[0].toInt())

                // the date is this holiday, out of range or on a Sunday
                if (
                    (temp.get(Calendar.YEAR) == holiday.get(Calendar.YEAR)
                        && temp.get(Calendar.DAY_OF_YEAR) == holiday.get(Calendar.DAY_OF_YEAR))
                    || temp.time < max.time
                    || temp.time > maxDate
                    || temp.get(Calendar.DAY_OF_WEEK) == 1
                ) {
                    return true
                }
            }

            false
        } else if (temp.time < max.time || temp.time > maxDate || temp.get(Calendar.DAY_OF_WEEK) == 1) true
        else false
    }

    override fun getMaxYear(): Int {
        val c = Calendar.getInstance()
        c.time = maxDate

        return c.get(Calendar.YEAR)
    }

    /**
     * This is the year of the start day, so late on the last day of a year it can already be the
     * following year.
     */
    override fun getMinYear(): Int {
        val temp = Calendar.getInstance()

        return nextBusinessDay(
            temp.get(Calendar.YEAR),
            temp.get(Calendar.MONTH),
            temp.get(Calendar.DAY_OF_MONTH)
        ).get(Calendar.YEAR)
    }

    override fun getStartDate(): Calendar {
        val temp = Calendar.getInstance()

        return nextBusinessDay(
            temp.get(Calendar.YEAR),
            temp.get(Calendar.MONTH),
            temp.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Calendar.set changes only the date fields, so the hour tested below is the clock's current
     * hour, not an hour tied to the given day. With useCutoffRule, from 16:00 onward a Friday
     * moves 3 days to Monday and any other weekday moves 1 day; a Sunday moves to Monday at any
     * hour. Example: a Thursday at 17:00 gives Friday, and at 10:00 it stays Thursday.
     */
    private fun nextBusinessDay(year: Int, month: Int, dayOfMonth: Int): Calendar {
        val temp = Calendar.getInstance()
        temp.set(year, month, dayOfMonth)

        if (useCutoffRule) {
            if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                if (temp.get(Calendar.HOUR_OF_DAY) >= 16) {
                    temp.add(Calendar.DAY_OF_MONTH, 3)
                } else {
                    temp.add(Calendar.DAY_OF_MONTH, 0)
                }
            } else if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                temp.add(Calendar.DAY_OF_MONTH, 1)
            } else {
                if (temp.get(Calendar.HOUR_OF_DAY) >= 16) {
                    temp.add(Calendar.DAY_OF_MONTH, 1)
                } else {
                    temp.add(Calendar.DAY_OF_MONTH, 0)
                }
            }
        } else {
            if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                if (temp.get(Calendar.HOUR_OF_DAY) >= 16) {
                    temp.add(Calendar.DAY_OF_MONTH, 4)
                } else {
                    temp.add(Calendar.DAY_OF_MONTH, 1)
                }
            } else if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                if (temp.get(Calendar.HOUR_OF_DAY) >= 16) {
                    temp.add(Calendar.DAY_OF_MONTH, 3)
                } else {
                    temp.add(Calendar.DAY_OF_MONTH, 2)
                }
            } else if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                temp.add(Calendar.DAY_OF_MONTH, 2)
            } else {
                temp.add(Calendar.DAY_OF_MONTH, 1)

                if (temp.get(Calendar.HOUR_OF_DAY) >= 16) {
                    temp.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
        }

        // A result that falls on a Sunday recurses, which moves it to Monday and runs the holiday
        // check there. Example: a Saturday after 16:00 becomes Sunday and then Monday.
        if (temp.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            // Each entry is compared once, in list order, against the date as it moves. A match
            // steps past it: Friday to Monday, Saturday by 2 to Monday, any other day by 1.
            val size = holidays.size
            for (i in 0 until size) {
                val holidayArray: List<String> = holidays[i].split(Regex("-|/"))

                if (
                    temp.get(Calendar.YEAR) == holidayArray[0].toInt()
                    && temp.get(Calendar.MONTH) == holidayArray[1].toInt() - 1
                    && temp.get(Calendar.DAY_OF_MONTH) == holidayArray[2].toInt()
                ) {
                    if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        temp.add(Calendar.DAY_OF_MONTH, 2)
                    } else if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        temp.add(Calendar.DAY_OF_MONTH, 1)
                    } else if (temp.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                        temp.add(Calendar.DAY_OF_MONTH, 3)
                    } else {
                        temp.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        } else {
            return nextBusinessDay(
                temp.get(Calendar.YEAR),
                temp.get(Calendar.MONTH),
                temp.get(Calendar.DAY_OF_MONTH)
            )
        }

        return temp
    }

    /**
     * createFromParcel ignores the parcel contents and builds from maxScheduleDate and holidays.
     * Both are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. The constructor assigns only maxScheduleDate.
     */
    companion object CREATOR : Parcelable.Creator<HolidayCalendar> {
        override fun createFromParcel(parcel: Parcel): HolidayCalendar {
            return HolidayCalendar(parcel, maxScheduleDate, holidays)
        }

        override fun newArray(size: Int): Array<HolidayCalendar?> {
            return arrayOfNulls(size)
        }

        lateinit var maxScheduleDate: Date
        lateinit var holidays: ArrayList<String>
    }
}
