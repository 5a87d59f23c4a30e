package app.auth

import android.app.Application
import app.callbacks.ActionCallback
import app.callbacks.ApiError
import app.callbacks.RegistrationService
import app.checkphone.CheckPhoneDataSource
import app.inject.MerchantRegisterPresenter
import app.inject.MerchantRegisterView
import auth.otp.OtpRepositoryImpl
import com.teltatix.app.auth.data.checkphone.api.CheckPhoneServices
import com.teltatix.app.auth.data.otp.api.OtpServices
import com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel
import com.teltatix.app.network.AuthApiService
import com.teltatix.app.network.HeaderlessNetworkService
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** Sign-up against the local backend: OTP asked for a new number, the OTP verified, the member registered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignUpBackendTest {

    @Test
    fun aNewNumberGetsAnOtpAndRegistersWithIt() {
        AppBackend.start()
        val bff = AppBackend.bff()
        val headerless = bff.create(HeaderlessNetworkService::class.java)
        val phone = "081300000001"
        val viewModel = RegisterViewModel(RegisterOtpInteractor(
            CheckPhoneDataSource(bff.create(CheckPhoneServices::class.java)), OtpRepositoryImpl(bff.create(OtpServices::class.java))))

        val otp = AppBackend.textedNumber(phone) {
            viewModel.sendOtp(phone)
            AppBackend.await { (viewModel.otpState as SharedFlow).replayCache.firstOrNull() }
        }
        assertEquals(true, (viewModel.otpState as SharedFlow).replayCache.first()?.second)

        var verified: Any? = null
        AuthApiService(headerless).verifyOtpBridaBex(hashMapOf("phoneNumber" to phone, "type" to "REGISTRATION", "otpPin" to otp),
            object : ActionCallback<com.teltatix.app.network.model.response.AwanResponse> {
                override fun onSuccess() { verified = true }
                override fun onError(error: ApiError) { verified = error }
            })
        assertEquals(true, AppBackend.await { verified })

        var registered: RegisterMerchantResponse.Data? = null
        val events = mutableListOf<String>()
        MerchantRegisterPresenter(RegistrationService(headerless), object : MerchantRegisterView {
            override fun showRegisterResult(data: RegisterMerchantResponse.Data) { registered = data }
            override fun showError(message: String) { events += "error:$message" }
            override fun onRegisterSuccess() { events += "success" }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun handleError(error: ApiError) {}
            override fun showErrorMessage(message: String) {}
        }).register(RegisterRequest(password = "rahasia1", phoneNumber = phone, name = "Toko Baru"))

        AppBackend.await { events.firstOrNull() }
        assertEquals(listOf("success"), events)
        assertEquals("Toko Baru", registered?.merchantName)
        assertTrue(registered?.token.orEmpty().isNotEmpty())
    }
}
