package app.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ApiError
import app.geolocation.GeoLocationClientImpl
import com.google.android.gms.location.LocationServices
import app.callbacks.RegistrationService
import app.callbacks.SecretKeyInterceptor
import com.teltatix.app.Secrets
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.request.LoginMemberRequest
import com.teltatix.app.network.model.request.RegisterRequest
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend
import testutil.resetRx
import testutil.runRxOnCallingThread

/** Login against the local backend: a member registered through its OTP logs in and goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginPresenterTest {
    private val events = mutableListOf<String>()
    private val view = object : LoginView {
        override fun showLoginSuccess() { events += "success" }
        override fun finishLogin() { events += "home" }
        override fun showMerchantInfo(merchantName: String?, ownerName: String?, merchantId: String?,
                                      merchantType: String?, deliveryAddress: String?, referralCode: String?) {
            events += "merchant:$merchantName/$merchantId"
        }
        override fun showEligibility(isEligible: Boolean?) {}
        override fun saveSession(token: String, memberId: String) { events += "session:${token.isNotEmpty()}/$memberId" }
        override fun showLoading() {}
        override fun hideLoading() { events += "hide" }
        override fun handleError(error: ApiError) { events += "error:${error.code}:${error.errorMessage}" }
        override fun showErrorMessage(message: String) {}
    }
    private lateinit var service: HeaderlessNetworkService

    @Before
    fun setUp() {
        LocalBackend.start()
        runRxOnCallingThread()
        // The graph's bff client: the secret interceptor on OkHttp, Rx and Gson on Retrofit.
        service = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://gateway.shop.example/v1.0/android-bff/")
            .client(OkHttpClient.Builder().addInterceptor(SecretKeyInterceptor(Secrets())).build())
            .build().create(HeaderlessNetworkService::class.java)
    }

    @After fun reset() = resetRx()

    private fun presenter() = LoginPresenter(RegistrationService(service),
        GeoLocationClientImpl(LocationServices.getFusedLocationProviderClient(ApplicationProvider.getApplicationContext<Application>())), view)

    /** Registers [phone] with the OTP the backend "sends" by SMS (to its output). */
    private fun register(phone: String, password: String) {
        val out = System.out
        val sms = ByteArrayOutputStream()
        System.setOut(PrintStream(sms, true))
        try {
            service.sendOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION")).blockingFirst()
        } finally {
            System.setOut(out)
        }
        val otp = Regex("\\[SMS to $phone] (\\d{6})").find(sms.toString())!!.groupValues[1]
        service.verifyOtp(mapOf("phoneNumber" to phone, "type" to "REGISTRATION", "otpPin" to otp)).blockingFirst()
        service.register(RegisterRequest(password = password, phoneNumber = phone, name = "Toko Maju")).blockingFirst()
    }

    @Test
    fun aRegisteredMemberLogsInAndGoesHome() {
        register("081200000001", "rahasia1")

        presenter().loginMember(LoginMemberRequest("rahasia1", "081200000001", "fcm-1", ""))

        assertEquals("success", events[1])
        assertTrue(events[2], events[2].startsWith("session:true/"))
        assertTrue(events[3], events[3].startsWith("merchant:Toko Maju/M-"))
        assertEquals(listOf("hide", "home"), listOf(events[0], events[4]))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        register("081200000002", "rahasia2")

        presenter().loginMember(LoginMemberRequest("salah123", "081200000002", "fcm-1", ""))

        assertEquals(listOf("error:400:The password is wrong."), events)
    }
}
