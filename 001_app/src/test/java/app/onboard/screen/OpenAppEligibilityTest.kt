package app.onboard.screen

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.injection.ReferralRepository
import app.referrer.InstallReferrerTracker
import app.ui.bottomsheet.BottomSheetType
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.onboard.OpenAppEligibilityData
import com.teltatix.app.network.model.response.onboard.OpenAppEligibilityResponse
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

/** The onboarding's open-app check: the server's answer for the device's location decides the sign-up path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenAppEligibilityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("onboard-test", Context.MODE_PRIVATE)
        .also { it.edit().clear().commit() }
    private val preferences = AppPreferences(prefs, prefs)
    private val asked = mutableListOf<Pair<Double?, Double?>>()

    /** Eligible within one degree of the served area at (-6.2, 106.8). */
    private val service = Proxy.newProxyInstance(
        AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)
    ) { _, method, args ->
        check(method.name == "checkOpenAppEligibility")
        val lat = args[0] as Double?
        val lng = args[1] as Double?
        asked += lat to lng
        val served = lat != null && lng != null && Math.abs(lat + 6.2) < 1 && Math.abs(lng - 106.8) < 1
        CompletableDeferred(OpenAppEligibilityResponse(OpenAppEligibilityData(served)))
    } as AwanNetworkService

    private fun model(location: Location?) = OnboardViewModel(
        ReferralRepository(service), preferences, InstallReferrerTracker(context),
        object : GeoLocationClient {
            override suspend fun awaitLocation(interval: Long, priority: Int) = location
            override fun observeLocations(context: Context): Flow<Location> = emptyFlow()
        },
        Dispatchers.Unconfined
    )

    private fun at(lat: Double, lng: Double) = Location("test").apply { latitude = lat; longitude = lng }

    @Test
    fun eligibilityForTheDeviceLocationIsShownAndStored() = runBlocking {
        val inArea = model(at(-6.23, 106.80))
        LocationEligibilityJob(inArea, context).invoke()
        assertEquals(listOf<Pair<Double?, Double?>>(-6.23 to 106.80), asked)
        assertEquals(true, inArea.validationState.value)
        assertTrue(preferences.isOpenAppUser())

        val outside = model(at(3.59, 98.67))
        LocationEligibilityJob(outside, context).invoke()
        assertEquals(false, outside.validationState.value)
        assertFalse(preferences.isOpenAppUser())
    }

    @Test
    fun withoutALocationNothingIsAskedOrStored() = runBlocking {
        preferences.setOpenAppUser(true)
        val model = model(null)
        LocationEligibilityJob(model, context).invoke()
        assertTrue(asked.isEmpty())
        assertNull(model.validationState.value)
        assertTrue(preferences.isOpenAppUser())
    }

    @Test
    fun registeringWithTheCompanyClearsTheOpenAppPathAndReopensTheSheet() {
        preferences.setOpenAppUser(true)
        val sheet = mutableStateOf<BottomSheetType?>(BottomSheetType.SALES_CODE_REGISTER)
        val calls = mutableListOf<String>()
        TeltatixRegisterAction(model(null), { calls += "hide"; Job() }, { calls += "show"; Job() }, sheet)()
        assertFalse(preferences.isOpenAppUser())
        assertEquals(BottomSheetType.TELTATIX_COMPANY_REGISTER, sheet.value)
        assertEquals(listOf("hide", "show"), calls)
    }
}
