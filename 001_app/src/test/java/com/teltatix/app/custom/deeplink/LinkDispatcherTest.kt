package com.teltatix.app.custom.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.belrito.BelriToLink
import app.image.Navigator
import com.teltatix.app.R
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.kyc_v2.guide.FotoKtpGuideFragment
import com.teltatix.app.kyc_v2.guide.FotoSelfieKtpGuideFragment
import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoKtpGuideFragment
import com.teltatix.app.kyc_v2.guide.twoStep.TwoStepFotoSelfieKtpGuideFragment
import com.teltatix.app.splash.SplashActivity
import com.teltatix.app.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/**
 * A link that opens the app: a page on the app's host, from a push tapped while logged in, ends on
 * the web screen with that page; the app's own guide links open their photo guide; an intent
 * without a link goes nowhere.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LinkDispatcherTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(LinkDispatcherActivity::class.java, intent).setup().get()

    /** The activity the system would start for [view]. */
    private fun handler(view: Intent) = AppBackend.context.packageManager.resolveActivity(view, 0)?.activityInfo?.name

    @Test
    fun aLinkOpensHomeWithThePage() {
        AppBackend.start()
        AppBackend.member("081300000071")
        AppBackend.logIn("081300000071")
        val link = "https://www.app.example/promo/12"
        // The push's tap opens the splash with the link, which opens it as a view intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(AppBackend.context, SplashActivity::class.java).putExtra("url", link)).setup().get()
        val view = AppBackend.await { shadowOf(splash).nextStartedActivity }
        assertEquals(LinkDispatcherActivity::class.java.name, handler(view))
        assertNull(handler(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/promo/12"))))

        val activity = open(view)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(link, next.getStringExtra("notificationExtra"))
        assertTrue(activity.isFinishing)
        // Home opens a notification's page as it is created.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).create().get()
        val page = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == WebActivity::class.java.name }
        assertEquals(link, page.getStringExtra("webUrl"))
    }

    @Test
    fun theGuideLinksOpenTheirPhotoGuide() {
        // The guide screen's graph builds the TLS clients, which read the trust store the backend writes.
        AppBackend.start()
        val guides = mapOf(
            BelriToLink.TWO_STEP_KTP_PHOTO.url to TwoStepFotoKtpGuideFragment::class.java,
            BelriToLink.TWO_STEP_SELFIE_KTP_PHOTO.url to TwoStepFotoSelfieKtpGuideFragment::class.java,
            "app.example://belriTo/ktpPhoto" to FotoKtpGuideFragment::class.java,
            "app.example://belriTo/selfieKtpPhoto" to FotoSelfieKtpGuideFragment::class.java,
        )
        for ((link, guide) in guides) {
            val view = Navigator.intents.viewUrlIntent(link)
            assertEquals(LinkDispatcherActivity::class.java.name, handler(view))
            val screen = Robolectric.buildActivity(GuideFotoMerchantActivity::class.java, shadowOf(open(view)).nextStartedActivity).setup().get()
            assertTrue(link, guide.isInstance(screen.supportFragmentManager.findFragmentById(R.id.frameGuideFotoMerchant)))
        }
    }

    @Test
    fun anIntentWithoutALinkOnlyCloses() {
        val activity = open(Intent(ApplicationProvider.getApplicationContext(), LinkDispatcherActivity::class.java))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
