package com.teltatix.app.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.sql.Date
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.composeNodes
import testutil.text
import testutil.textLayout

/**
 * The home screen with the real application, graph and local backend: a member with a credit line
 * logs in through the login screen, which opens home; the dashboard greets the shop, shows its
 * points and limit, the account tab the shop and phone; the dashboard's transaction option saves a
 * schedule.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HomeScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000031"

    /** Logs the member in through the login screen and answers the screen it opens. */
    private fun login(phone: String = this.phone): Intent {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("317123456789${phone.takeLast(4)}")
        return AppBackend.logIn(phone)
    }

    @Test
    fun aLoggedInMemberSeesTheShopAndItsCreditLimitAtHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, login()).setup().get()
        val dashboard = AppBackend.await { texts(home).takeIf { "Rp 2.000.000" in it } }
        val points = AppBackend.context.getString(R.string.text_awanpoin_with_value, "0")
        assertTrue(dashboard.toString(), "Halo, Toko Maju" in dashboard && points in dashboard && "Tenor 14 Hari" in dashboard)
        // "Lihat Semua" on the blue band is drawn in the band's text colour, as the greeting above it.
        val band = composeNodes(home.window.decorView).filter { it.text != null }.associateBy { it.text }
        assertEquals(band["Halo, Toko Maju"]!!.textLayout.layoutInput.style.color, band[home.getString(R.string.view_all)]!!.textLayout.layoutInput.style.color)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profile
        val account = AppBackend.await { texts(home).takeIf { phone in it } }
        assertTrue(account.toString(), "Toko Maju" in account)
    }

    @Test
    fun theDashboardsTransactionOptionSavesTheScheduleDayPicked() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, login("081300000032")).setup().get()
        val dashboard = home.dashboardFragment
        AppBackend.await { dashboard.lastLoanDetails.maximumScheduleDate.takeIf { it.isNotEmpty() } }
        dashboard.startBridaBexTransaction() // what the option's handlers call; no schedule mode shows the option yet
        val schedule = Robolectric.buildActivity(ScheduleTransactionActivity::class.java, AppBackend.started(ScheduleTransactionActivity::class.java)).setup().get()
        schedule.findViewById<View>(R.id.button_pick_another_date).performClick()
        val picker = AppBackend.await { schedule.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog? }
        val day = LocalDate.now().plusDays(2)
        picker.onDayOfMonthSelected(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        val shown = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date.valueOf(day))
        assertEquals(shown, schedule.findViewById<TextView>(R.id.tv_shopping_date_text).text.toString())
        schedule.findViewById<View>(R.id.button_save_date).performClick()
        AppBackend.await { schedule.isFinishing.takeIf { it } }
        val scheduling = AppBackend.call("GET", "/entry").getJSONObject("data").getJSONObject("scheduling")
        assertTrue(scheduling.toString(), scheduling.getBoolean("active") && !scheduling.isNull("id"))
    }

    /** What the screen shows: the texts of its visible views and Compose nodes. */
    private fun texts(home: HomeActivity): List<String> = mutableListOf<String>().also { collect(home.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) out += composeNodes(view).mapNotNull { it.text }
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
