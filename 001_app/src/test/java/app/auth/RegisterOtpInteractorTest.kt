package app.auth

import app.checkphone.CheckPhoneDataSource
import auth.otp.OtpRepositoryImpl
import com.teltatix.app.auth.data.checkphone.api.CheckPhoneServices
import com.teltatix.app.auth.data.checkphone.models.PhoneRegistrationCheckResponse
import com.teltatix.app.auth.data.otp.api.OtpServices
import com.teltatix.app.network.model.response.AwanResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterOtpInteractorTest {

    private val sent = mutableListOf<Map<String, Any>>()

    private fun interactor(isRegistered: Boolean?) = RegisterOtpInteractor(
        CheckPhoneDataSource(object : CheckPhoneServices {
            override fun isPhoneRegisteredAsync(phoneNumber: String): Deferred<PhoneRegistrationCheckResponse> =
                CompletableDeferred(PhoneRegistrationCheckResponse(isRegistered))
        }),
        OtpRepositoryImpl(object : OtpServices {
            override fun sendOtpAsync(request: Map<String, Any>): Deferred<AwanResponse> {
                sent += request
                return CompletableDeferred(AwanResponse("OK"))
            }
        })
    )

    @Test
    fun aNewNumberGetsARegistrationOtp() = runBlocking {
        assertTrue(interactor(isRegistered = false).checkAndSendOtpAsync("081234567890"))
        assertEquals(listOf(mapOf("phoneNumber" to "081234567890", "type" to "REGISTRATION")), sent)
    }

    @Test
    fun aRegisteredOrUnknownNumberGetsNoOtp() = runBlocking {
        assertFalse(interactor(isRegistered = true).checkAndSendOtpAsync("081234567890"))
        assertFalse(interactor(isRegistered = null).checkAndSendOtpAsync("081234567890"))
        assertTrue(sent.isEmpty())
    }
}
