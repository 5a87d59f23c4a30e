package app.calendar2

import android.app.Application
import android.os.Parcel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which days the schedule picker offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HolidayCalendarTest {
    private fun daysAhead(days: Int, weekday: Int? = null): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days)
        if (weekday != null) while (get(Calendar.DAY_OF_WEEK) != weekday) add(Calendar.DAY_OF_MONTH, 1)
    }

    private fun HolidayCalendar.offers(day: Calendar) =
        !isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))

    @Test
    fun sundaysHolidaysAndDaysPastTheLimitAreNotOffered() {
        val wednesday = daysAhead(7, Calendar.WEDNESDAY)
        val thursday = (wednesday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        val holiday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(thursday.time)
        val calendar = HolidayCalendar(Parcel.obtain(), daysAhead(30).time, arrayListOf(holiday))

        assertTrue(calendar.offers(wednesday))
        assertFalse(calendar.offers(thursday))
        assertFalse(calendar.offers(daysAhead(7, Calendar.SUNDAY)))
        assertFalse(calendar.offers(daysAhead(45, Calendar.WEDNESDAY)))
        assertFalse(calendar.offers(daysAhead(-7)))
    }
}
