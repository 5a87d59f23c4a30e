package prefs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.security.EncryptedPrefsModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPreferencesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun open() = AppPreferences(
        EncryptedPrefsModule.provideEncryptedSharedPreferences(context, "app-main.onb"),
        EncryptedPrefsModule.provideEncryptedSharedPreferences(context, "app-onboard.onb")
    )

    @Test
    fun theSessionIsKeptEncryptedAndReadBackAfterReopening() {
        FakeAndroidKeyStore.install()
        open().apply {
            setToken("token")
            preferences.edit().putString("phoneNumber", "0812").commit()
        }

        assertTrue(open().isLoggedIn())
        val stored = context.getSharedPreferences("app-main.onb", Context.MODE_PRIVATE).all
        assertFalse(stored.keys.contains("phoneNumber") || stored.values.contains("0812"))
    }
}
