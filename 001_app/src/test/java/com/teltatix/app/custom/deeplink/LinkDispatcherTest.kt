package com.teltatix.app.custom.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.FakeAndroidKeyStore

/** A link that opens the app goes to home with the linked page; an intent without one goes nowhere. */
@RunWith(RobolectricTestRunner::class)
class LinkDispatcherTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(LinkDispatcherActivity::class.java, intent).setup().get()

    @Test
    fun aLinkOpensHomeWithThePage() {
        val link = "https://shop.example/promo/12"
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(link, next.getStringExtra("notificationExtra"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIntentWithoutALinkOnlyCloses() {
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LinkDispatcherActivity::class.java))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
