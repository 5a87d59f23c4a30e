package com.teltatix.app.base.dortelor

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.callbacks.HeaderInterceptor
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.InitState
import com.dortelor.sdk.SdkStatus.DetectionStatus
import com.teltatix.app.network.AwanNetworkService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend

/** Starting the SDK links its install id to the member at the app's servers (local backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// The JDK's TLS for the client: a Conscrypt client gets no handshake through the JDK's HTTPS server.
@ConscryptMode(ConscryptMode.Mode.OFF)
class DortelorInitializerImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE)
    private val sdk get() = Dortelor.getInstance(context)
    private val heard = mutableListOf<String>()

    private val initializer by lazy {
        val preferences = AppPreferences(prefs, context.getSharedPreferences("second", Context.MODE_PRIVATE))
        val service = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl("https://gateway.shop.example/v1.0/android-bff/")
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, preferences)).build())
            .build().create(AwanNetworkService::class.java)
        DortelorInitializerImpl(context, service)
    }

    private val listener = object : DortelorInitListener {
        override fun onInitialized() { heard += "initialized" }
        override fun onInitializationFailed() { heard += "failed" }
    }

    @Before
    fun signIn() {
        n++
        prefs.edit().putString("token", LocalBackend.instance().memberToken(PHONE, "secret1")).apply()
    }

    @After
    fun forget() = sdk.reset()

    private fun initialize() {
        initializer.initialize(listener)
        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theLinkedInstallIdBecomesTheSdkUserUntilLogoutResetsIt() {
        initialize()

        assertEquals(listOf("initialized"), heard)
        assertNotNull(sdk.userId)
        assertEquals(LocalBackend.instance().dortelorInstallIdOf(PHONE), sdk.userId)
        assertEquals(InitState.INITIALIZED, sdk.initState)

        initializer.reset { heard += "reset" }
        assertEquals("reset", heard.last())
        assertNull(sdk.userId)
        assertEquals(InitState.NOT_INITIALIZED, sdk.initState)
    }

    @Test
    fun anEndedSessionLeavesTheSdkOff() {
        prefs.edit().putString("token", "ended-session").apply()
        initialize()

        assertEquals(listOf("failed"), heard)
        assertNull(sdk.userId)
        assertEquals(InitState.NOT_INITIALIZED, sdk.initState)
        assertEquals(DetectionStatus.DISABLED, sdk.sdkStatus.detectionStatus)
    }

    @Test
    fun detectionIsExpectedOnlyWithTheLocationPermissionAndSettingOn() {
        initialize()
        assertEquals(DetectionStatus.ENABLED_BUT_BLOCKED, sdk.sdkStatus.detectionStatus)

        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        assertEquals(DetectionStatus.EXPECTED_UNDER_NORMAL_CONDITIONS, sdk.sdkStatus.detectionStatus)
    }

    companion object {
        private var n = 0
        private val PHONE get() = "08130000$n"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }
}
