package com.teltatix.app.home.dashboard.notification

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.alarm.local_notification.NotificationBroadcast
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.custom.deeplink.LinkDispatcherActivity
import com.teltatix.app.home.HomeActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/** The inbox with the real application and graph: a reminder the alarm posts while home is open shows on its card, is listed in the inbox and opens its link. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationListScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPostedReminderIsListedAndOpensItsLink() {
        AppBackend.start()
        AppBackend.member("081277000005")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        // The member's session, in the graph's store as the login keeps it.
        EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager()
            .setToken(AppBackend.store.getString("token", null)!!)
        // The alarm fires while home is open; the dashboard's card shows the newest reminder.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.sendBroadcast(Intent(app, NotificationBroadcast::class.java).putExtra("title", "Tagihan jatuh tempo")
            .putExtra("message", "Bayar hari ini").putExtra("urlLink", "https://www.app.example/repayment"))
        AppBackend.await { compose.onAllNodesWithText("Tagihan jatuh tempo").fetchSemanticsNodes().firstOrNull() }
        // Its "see all" opens the inbox.
        compose.onNode(hasText(app.getString(R.string.text_see_all)) and hasAnySibling(hasText(app.getString(R.string.text_notification))))
            .performClick()
        val toInbox = shadowOf(home).nextStartedActivity
        val inbox = Robolectric.buildActivity(NotificationListActivity::class.java, toInbox).setup().get()
        val list = inbox.findViewById<RecyclerView>(R.id.notification_rv)
        val row = AppBackend.await {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Tagihan jatuh tempo", row.findViewById<TextView>(R.id.text_notification_title).text)
        assertEquals("Bayar hari ini", row.findViewById<TextView>(R.id.text_notification_message).text)

        row.performClick()
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.app.example/repayment", opened.dataString)
        assertEquals(LinkDispatcherActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
    }
}
