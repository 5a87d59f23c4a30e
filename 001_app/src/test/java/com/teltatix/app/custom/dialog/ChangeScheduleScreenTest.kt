package com.teltatix.app.custom.dialog

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import utils.formatDate

/**
 * A cash order waiting for the supplier gets a new delivery day: the details' "change date" button,
 * the schedule sheet's calendar, and the day the backend keeps shown back on the details.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChangeScheduleScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theMerchantMovesAPlacedOrderToAnotherDay() {
        val (orderId, screen, sheet) = openCalendar("081300001014")
        val wanted = pickNextWorkingDay(screen, sheet)
        val history = AppBackend.call("GET", "/orders/history").getJSONObject("data").getJSONArray("data")
        val order = (0 until history.length()).map { history.getJSONObject(it) }.single { it.getInt("orderId") == orderId }
        assertEquals(wanted + "T00:00:00Z", order.getString("scheduledTime"))
    }

    /** Opens the placed order of [phone] and its schedule sheet's calendar; [beforeTap] runs on the details first. */
    private fun openCalendar(phone: String, beforeTap: (OrderDetailsActivity) -> Unit = {}): Triple<Int, OrderDetailsActivity, ChangeScheduleBottomSheetDialog> {
        AppBackend.start()
        val orderId = AppBackend.placedOrder(phone)
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val screen = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("orderId", orderId)).setup().get()
        val button = AppBackend.await { screen.button_action.takeIf { it.visibility == View.VISIBLE && it.isEnabled } }
        beforeTap(screen)
        button.performClick()
        val sheet = AppBackend.await {
            screen.supportFragmentManager.findFragmentByTag("ChangeScheduleListPickerDialog") as ChangeScheduleBottomSheetDialog?
        }
        AppBackend.await { sheet.view }.findViewById<AppCompatButton>(R.id.positive_btn).performClick()
        return Triple(orderId, screen, sheet)
    }

    /** Taps the next working day (no Sunday) in the calendar's six weeks and sends it; waits until the
     * details show it and gives it as yyyy-MM-dd. */
    private fun pickNextWorkingDay(screen: OrderDetailsActivity, sheet: ChangeScheduleBottomSheetDialog): String {
        val day = Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
            if (get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) add(Calendar.DATE, 1)
        }
        val wanted = formatDate("yyyy-MM-dd", day.time)
        val grid = sheet.requireView().findViewById<GridView>(R.id.calendar_grid)
        val cell = (0 until grid.adapter.count).first { formatDate("yyyy-MM-dd", grid.adapter.getItem(it) as Date) == wanted }
        AppBackend.await { grid.getChildAt(cell - grid.firstVisiblePosition) }.findViewById<TextView>(R.id.date_tv).performClick()
        // The tapped day is taken when the grid binds it again, on the next layout pass.
        AppBackend.await { sheet.requireView().findViewById<Button>(R.id.submit_button) }.performClick()

        // The day comes back as midnight UTC and is shown in the device's zone.
        val shown = formatDate("EEE, d MMM yyyy", Date.from(Instant.parse(wanted + "T00:00:00Z")))
        AppBackend.await { screen.tv_shopping_date.text.toString().takeIf { it == shown } }
        return wanted
    }

    /** An order whose details carry no order date leaves the sheet without a schedule date: the calendar
     * still opens and takes the day the merchant taps. */
    @Test
    fun theSheetWithoutAScheduleDateStillOpensItsCalendar() {
        val (_, screen, sheet) = openCalendar("081300001015") { it.scheduleDate = null }
        pickNextWorkingDay(screen, sheet)
    }

    /** The calendar's header names the month it shows, and ">" moves on to the month after it. */
    @Test
    fun theCalendarNamesItsMonthAndMovesToTheNext() {
        val (_, _, sheet) = openCalendar("081300001016")
        val header = sheet.requireView().findViewById<TextView>(R.id.date_display_date)
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(SimpleDateFormat("MMMM yyyy").format(month.time), header.text.toString())
        sheet.requireView().findViewById<Button>(R.id.calendar_next_button).performClick()
        month.add(Calendar.MONTH, 1)
        assertEquals(SimpleDateFormat("MMMM yyyy").format(month.time), header.text.toString())
    }
}
