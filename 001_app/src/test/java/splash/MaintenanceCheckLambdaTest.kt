package splash

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ForceUpdateConfig
import app.di.PrefsReader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.teltatix.app.BuildConfig
import com.teltatix.app.core.common.domain.config.models.ForceUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceCheckLambdaTest {

    private class RecordingView : SplashView {
        val calls = mutableListOf<String>()
        override fun openLoginScreen() { calls += "login" }
        override fun openHomeScreen() { calls += "home" }
        override fun showMaintenance(title: String, message: String) { calls += "maintenance:$title:$message" }
        override fun showForceUpdate() { calls += "force-update" }
    }

    private lateinit var preferences: AppPreferences
    private lateinit var remoteConfig: PrefsReader
    private val view = RecordingView()
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        preferences = AppPreferences(
            context.getSharedPreferences("main", Context.MODE_PRIVATE),
            context.getSharedPreferences("onboard", Context.MODE_PRIVATE)
        )
        remoteConfig = PrefsReader(FirebaseRemoteConfig.getInstance())
    }

    @After
    fun tearDown() = scope.cancel()

    /** A version rule that stays open like the remote config's, so the check runs once. */
    private fun presenterWith(info: ForceUpdateInfo) = SplashPresenter(
        preferences, Gson(), remoteConfig,
        object : ForceUpdateConfig {
            override fun getForceUpdateInfo() = flow {
                emit(info)
                awaitCancellation()
            }
        }
    ).also {
        it.view = view
        it.scope = scope
    }

    private fun signIn() =
        preferences.preferences.edit().putString("token", "t").putString("phoneNumber", "0812").apply()

    @Test
    fun unreadableMaintenanceRoutesByTheStoredLogin() {
        remoteConfig.maintenanceStatus = "not json"
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", 0, false))).invoke(true)
        signIn()
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", 0, false))).invoke(true)

        assertEquals(listOf("login", "home"), view.calls)
    }

    @Test
    fun activeMaintenanceShowsItsTitleAndMessage() {
        remoteConfig.maintenanceStatus = """{"isActive":true,"title":"Down","message":"Back soon"}"""
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", BuildConfig.VERSION_CODE + 1, true))).invoke(true)

        assertEquals(listOf("maintenance:Down:Back soon"), view.calls)
    }

    @Test
    fun inactiveMaintenanceForcesAnUpdateOnlyWhenRequiredAboveThisBuild() {
        signIn()
        remoteConfig.maintenanceStatus = """{"isActive":false}"""
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", BuildConfig.VERSION_CODE + 1, true))).invoke(true)
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", BuildConfig.VERSION_CODE, true))).invoke(true)
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", BuildConfig.VERSION_CODE + 1, false))).invoke(true)

        assertEquals(listOf("force-update", "home", "home"), view.calls)
    }

    @Test
    fun storesTheRemoteValuesTheOtherScreensRead() {
        remoteConfig.eligiblePayjoy = "eligible"
        remoteConfig.formId = "form-7"
        remoteConfig.scrapingStatus = true
        MaintenanceCheckLambda(presenterWith(ForceUpdateInfo("", 0, false))).invoke(true)

        val stored = preferences.preferences
        assertEquals("eligible", stored.getString("deviceEligible", null))
        assertEquals("form-7", stored.getString("formId", null))
        assertEquals(true, stored.getBoolean("scrapingDataStatusRemoteConfigs", false))
        assertFalse(view.calls.isEmpty())
    }
}
