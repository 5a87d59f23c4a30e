package com.teltatix.app.home.dashboard.notification

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.alarm.local_notification.NotificationBroadcast
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.room.database.LocalDatabase
import java.util.concurrent.ForkJoinPool
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/** The inbox with the real application and graph: a reminder the alarm posted is listed and opens its link. */
@RunWith(RobolectricTestRunner::class)
class NotificationListScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aPostedReminderIsListedAndOpensItsLink() {
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        app.sendBroadcast(Intent(app, NotificationBroadcast::class.java).putExtra("title", "Tagihan jatuh tempo")
            .putExtra("message", "Bayar hari ini").putExtra("urlLink", "https://shop.example/repayment"))
        val stored = LocalDatabase.getInstance(app).thirdDao()
        AppBackend.await { ForkJoinPool.commonPool().submit<Any?> { stored.getUnreadNotifications()?.firstOrNull() }.get() }

        val inbox = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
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
        assertEquals("https://shop.example/repayment", opened.dataString)
    }
}
