package app.onboard.screen

import android.app.Application
import android.content.Context
import android.location.Location
import app.injection.ReferralRepository
import app.referrer.InstallReferrerTracker
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** Opening the app for the first time: the onboarding asks whether the shop's place is served for open sign-up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OpenAppEligibilityBackendTest {

    /** The device's fix: a shop a few streets from the seed supplier. */
    private val device = object : GeoLocationClient {
        override suspend fun awaitLocation(interval: Long, priority: Int) =
            Location("test").apply { latitude = -6.2300; longitude = 106.8100 }
        override fun observeLocations(context: Context): Flow<Location> = emptyFlow()
    }

    @Test
    fun aShopInASuppliersAreaIsMarkedAsAnOpenAppUser() {
        AppBackend.start()
        val preferences = AppBackend.preferences
        val viewModel = OnboardViewModel(ReferralRepository(AppBackend.app().create(AwanNetworkService::class.java)),
            preferences, InstallReferrerTracker(AppBackend.context), device, Dispatchers.IO)

        runBlocking { CheckOpenAppEligibilityJob(viewModel, AppBackend.context).invoke() }

        AppBackend.await { viewModel.isLoading.value?.takeIf { !it } }
        assertEquals(true, viewModel.validationState.value)
        assertEquals(true, preferences.isOpenAppUser())
    }
}
