package app.referral.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.di.PrefsReader
import app.injection.ReferralRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teltatix.app.network.AwanNetworkService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral screen's admin contact: the support number goes on only after a good config fetch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralCodeLoadedHandlerTest {

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AwanNetworkService::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as AwanNetworkService
    private val config = PrefsReader(FirebaseRemoteConfig.getInstance())
    private val model = ReferralCodeOnboardViewModel(ReferralRepository(api), config, Dispatchers.Unconfined)
    private val result = MutableLiveData<String>()

    private fun handle(success: Boolean) {
        model.spinnerVisible.value = true
        ReferralCodeLoadedHandler(model, result)(success)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fetchedSupportNumberIsHandedOnAndTheSpinnerStops() {
        config.affiliateSupportPhoneNumber = "6281200001111"

        handle(true)

        assertEquals("6281200001111", result.value)
        assertEquals(false, model.spinnerVisible.value)
    }

    @Test
    fun failedFetchOrEmptyNumberOpensNothingButStillStopsTheSpinner() {
        config.affiliateSupportPhoneNumber = "6281200001111"
        handle(false)
        assertNull(result.value)
        assertEquals(false, model.spinnerVisible.value)

        config.affiliateSupportPhoneNumber = ""
        handle(true)
        assertNull(result.value)
        assertEquals(false, model.spinnerVisible.value)
    }
}
