package com.teltatix.app.splash

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.security.EncryptedPrefsModule
import com.teltatix.app.BuildConfig
import com.teltatix.app.appupdate.force.ForceUpdateActivity
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.maintenance.MaintenanceActivity
import com.teltatix.app.onboarding.presentation.screen.OnboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppPreferences
import testutil.FakeAndroidKeyStore

/**
 * The launcher with the real application and graph: where it sends the user, given the login state
 * and what the remote config (the stand-in's properties file) says.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    companion object {
        /** Robolectric runs this in the sandbox before it creates the application, whose graph opens the encrypted stores. */
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = ApplicationProvider.getApplicationContext<AwanApplication>()

    private lateinit var splash: ActivityController<SplashActivity>

    /** Starts the splash under the given remote config and answers the screen it opens. */
    private fun route(vararg config: Pair<String, String>): Intent {
        val file = folder.newFile().apply { writeText(config.joinToString("\n") { "${it.first}=${it.second}" }) }
        System.setProperty("firebase.remoteconfig.file", file.path)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash.get()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("the splash opened no screen")
    }

    @Test
    fun aNewUserIsSentToOnboarding() {
        assertEquals(OnboardActivity::class.java.name, route().component?.className)
    }

    @Test
    fun aLoggedInUserIsSentHome() {
        AppPreferences(
            EncryptedPrefsModule.provideEncryptedSharedPreferences(app, app.packageName + "-main.onb"),
            EncryptedPrefsModule.provideEncryptedSharedPreferences(app, app.packageName + "-onboard.onb")
        ).apply {
            setToken("token")
            preferences.edit().putString("phoneNumber", "081234567890").commit()
        }
        assertEquals(HomeActivity::class.java.name, route().component?.className)
    }

    @Test
    fun anActiveMaintenanceShowsTheMaintenanceScreen() {
        val opened = route("maintenance_status" to """{"isActive":true,"title":"Perbaikan","message":"Coba lagi nanti"}""")
        assertEquals(MaintenanceActivity::class.java.name, opened.component?.className)
        assertEquals("Coba lagi nanti", opened.getStringExtra("message"))
    }

    @Test
    fun aRequiredNewerVersionShowsTheForceUpdateScreen() {
        val opened = route(
            "maintenance_status" to """{"isActive":false}""",
            "force_update_required" to "true",
            "force_update_min_version" to "${BuildConfig.VERSION_CODE + 1}",
            "force_update_message" to "Perbarui aplikasi"
        )
        assertEquals(ForceUpdateActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun aSplashThatHasRoutedRoutesNoMoreOnceItCloses() {
        assertEquals(OnboardActivity::class.java.name, route("maintenance_status" to """{"isActive":false}""").component?.className)
        // The device then goes offline, so a fetch finds no remote config.
        System.setProperty("firebase.remoteconfig.file", folder.root.resolve("offline").path)
        splash.destroy()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
