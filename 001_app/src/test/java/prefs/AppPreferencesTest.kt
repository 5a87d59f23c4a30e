package prefs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = AppPreferences(
        context.getSharedPreferences("main", Context.MODE_PRIVATE),
        context.getSharedPreferences("onboard", Context.MODE_PRIVATE)
    )

    @Test
    fun aSessionNeedsBothTheTokenAndThePhoneNumber() {
        preferences.setToken("token")
        assertFalse(preferences.isLoggedIn())

        preferences.preferences.edit().putString("phoneNumber", "0812").apply()
        assertTrue(preferences.isLoggedIn())

        preferences.setToken("")
        assertFalse(preferences.isLoggedIn())
    }

    @Test
    fun readsBackTheStoredAlarmRequestCodes() {
        preferences.preferences.edit()
            .putString("onlineOrderRequestCode", preferences.toJsonString(arrayListOf(20, 21)))
            .putString("repaymentRequestCode", "[10]")
            .apply()

        assertEquals(listOf(20, 21), preferences.getOnlineOrderRequestCodes())
        assertEquals(listOf(10), preferences.getRepaymentRequestCodes())
        // Nothing stored reads as no list at all.
        assertNull(preferences.getRenewalRequestCodes())
    }
}
