package com.teltatix.app.firebase.messaging

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.teltatix.app.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.FakeAndroidKeyStore

/** A push message with the real application and graph: it is shown, and tapping it opens the app with its link. */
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
    }
}
