package com.teltatix.app.web

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.FakeAndroidKeyStore

/** The in-app web page as the terms link opens it: the title in the bar, the URL in the web view. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun showsTheTitleAndLoadsTheUrl() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("webUrl", "https://shop.example/terms")
            .putExtra("pageTitle", "Syarat dan Ketentuan")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Syarat dan Ketentuan", activity.binding!!.appBarInclude.title.text.toString())
        assertEquals("https://shop.example/terms", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
