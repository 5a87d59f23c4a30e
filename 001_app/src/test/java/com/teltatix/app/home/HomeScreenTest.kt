package com.teltatix.app.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltatix.app.R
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

/**
 * The home screen with the real application, graph and local backend: a member with a credit line
 * logs in through the login screen, which opens home; the dashboard shows the shop and its limit,
 * the account tab the shop and phone.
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
    private fun login(): Intent {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890031")
        return AppBackend.logIn(phone)
    }

    @Test
    fun aLoggedInMemberSeesTheShopAndItsCreditLimitAtHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, login()).setup().get()
        val dashboard = AppBackend.await { texts(home).takeIf { "Rp 2.000.000" in it } }
        assertTrue(dashboard.toString(), "Toko Maju" in dashboard && "Tenor 14 Hari" in dashboard)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profile
        val account = AppBackend.await { texts(home).takeIf { phone in it } }
        assertTrue(account.toString(), "Toko Maju" in account)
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
