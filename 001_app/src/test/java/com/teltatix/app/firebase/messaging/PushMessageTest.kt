package com.teltatix.app.firebase.messaging

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.teltatix.app.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.FakeAndroidKeyStore

/** Push messages with the real application and graph: each is shown, and tapping it opens the app with its own link. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aMessageIsShownAndOpensTheAppWithItsLink() {
        val service = Robolectric.buildService(AwanFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage(
                bundleOf("title" to "Promo baru", "message" to "Diskon 10%", "type" to "PROMO", "url" to "https://shop.example/promo/3")
            )
        )
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Promo baru", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Diskon 10%", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
        assertEquals("https://shop.example/promo/3", opens.getStringExtra("url"))

        // A later push about something else: tapped in turn, each opens its own link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Minyak goreng", "message" to "Stok baru", "type" to "PROMO", "url" to "https://www.app.example/promo/minyak")))
        val app = ApplicationProvider.getApplicationContext<Application>()
        for ((title, link) in listOf("Promo baru" to "https://shop.example/promo/3", "Minyak goreng" to "https://www.app.example/promo/minyak")) {
            shadowOf(manager).allNotifications.single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title }.contentIntent.send()
            assertEquals(link, shadowOf(app).nextStartedActivity.getStringExtra("url"))
        }
    }
}
