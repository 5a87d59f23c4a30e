package com.teltatix.app.auth.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.login.LoginPresenter
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.home.HomeActivity
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.headerlessService
import testutil.registerMember

/** The login screen as onboarding opens it, with the real application and graph, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aRegisteredMemberTypesNumberAndPasswordAndGoesHome() {
        headerlessService().registerMember("081277000001", "rahasia7")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        val login = screen.get()

        login.inputPhoneNumber.setText("081277000001")
        login.inputPassword.setText("rahasia7")
        login.findViewById<Button>(R.id.buttonNext).apply { assertTrue(isEnabled) }.performClick()

        val home = AppBackend.await { shadowOf(login).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(login.isFinishing)
        // The session sits in the graph's preferences, which the API clients' interceptors read.
        assertTrue(login.preferences.preferences.getString("token", "")!!.isNotEmpty())
        assertEquals("081277000001", login.preferences.preferences.getString("phoneNumber", null))
    }

    @Test
    fun aRegistrantWithASalesCodeWhosePhoneGetsNoLocationCanGoOn() {
        AppBackend.start()
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        // The phone's location services answer no fix; the rest of the screen is the real one.
        login.presenter = LoginPresenter(login.registrationService, object : GeoLocationClient {
            override suspend fun awaitLocation(interval: Long, priority: Int): Location? = null
            override fun observeLocations(context: Context) = emptyFlow<Location>()
        }, login)

        login.findViewById<TextView>(R.id.textRegister).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            .apply { assertEquals("Ya", text) }.performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(View.GONE, login.findViewById<View>(R.id.progressLoading).visibility)
        assertTrue(login.inputPhoneNumber.isEnabled)
    }
}
