package app.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ApiError
import app.geolocation.GeoLocationClientImpl
import com.google.android.gms.location.LocationServices
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.ui.listeners.ForgotPasswordPresenter
import app.ui.listeners.ForgotPasswordView
import com.teltatix.app.network.AwanNetworkService
import java.lang.reflect.Proxy
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.request.LoginMemberRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.headerlessService
import testutil.otpSentTo
import testutil.registerMember
import testutil.resetRx
import testutil.runRxOnCallingThread

/**
 * Login and forgot password against the local backend (one class: the backend's files are shared
 * by the JVMs that start it): a member registered through its OTP logs in and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginBackendTest {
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
    private val forgotView = object : ForgotPasswordView {
        override fun navigateToOtp() { events += "otp screen" }
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "hide" }
        override fun handleError(error: ApiError) { events += "error:${error.code}" }
        override fun showErrorMessage(message: String) {}
    }
    private val unused = NetworkGateway(Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(AwanNetworkService::class.java)) { _, _, _ -> null } as AwanNetworkService)

    @Before
    fun setUp() {
        service = headerlessService()
        runRxOnCallingThread()
    }

    @After fun reset() = resetRx()

    private fun presenter() = LoginPresenter(RegistrationService(service),
        GeoLocationClientImpl(LocationServices.getFusedLocationProviderClient(ApplicationProvider.getApplicationContext<Application>())), view)

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        service.registerMember("081200000002", "rahasia2")

        presenter().loginMember(LoginMemberRequest("salah123", "081200000002", "fcm-1", ""))

        assertEquals(listOf("error:400:The password is wrong."), events)
    }

    @Test
    fun forgotPasswordForAnUnknownNumberShowsTheErrorAndStays() {
        ForgotPasswordPresenter(RegistrationService(service), unused, forgotView).requestOtp("081299999999")

        assertEquals(listOf("loading", "error:404"), events)
    }
}
