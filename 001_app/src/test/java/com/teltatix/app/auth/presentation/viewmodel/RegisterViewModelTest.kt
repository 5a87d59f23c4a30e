package com.teltatix.app.auth.presentation.viewmodel

import android.app.Application
import android.os.Looper
import app.auth.RegisterOtpInteractor
import app.checkphone.CheckPhoneDataSource
import auth.otp.OtpRepositoryImpl
import com.teltatix.app.auth.data.checkphone.api.CheckPhoneServices
import com.teltatix.app.auth.data.checkphone.models.PhoneRegistrationCheckResponse
import com.teltatix.app.auth.data.otp.api.OtpServices
import com.teltatix.app.network.model.response.AwanResponse
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterViewModelTest {

    private fun model(check: () -> Deferred<PhoneRegistrationCheckResponse>) = RegisterViewModel(
        RegisterOtpInteractor(
            CheckPhoneDataSource(object : CheckPhoneServices {
                override fun isPhoneRegisteredAsync(phoneNumber: String) = check()
            }),
            OtpRepositoryImpl(object : OtpServices {
                override fun sendOtpAsync(request: Map<String, Any>): Deferred<AwanResponse> =
                    CompletableDeferred(AwanResponse("OK"))
            })
        )
    )

    private fun <T> await(block: suspend () -> T): T = runBlocking {
        withTimeout(5_000) { block() }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theOtpStateTellsWhetherTheOtpWasSent() {
        val fresh = model { CompletableDeferred(PhoneRegistrationCheckResponse(false)) }
        fresh.sendOtp("081234567890")
        assertEquals(true, await { fresh.otpState.first { it != null } }!!.second)

        val registered = model { CompletableDeferred(PhoneRegistrationCheckResponse(true)) }
        registered.sendOtp("081234567890")
        assertEquals(false, await { registered.otpState.first { it != null } }!!.second)
        assertNull(registered.error.value)
    }

    @Test
    fun aFailedCheckBecomesTheScreensErrorAndEndsLoading() {
        val failing = model { CompletableDeferred<PhoneRegistrationCheckResponse>().apply { completeExceptionally(IOException()) } }
        failing.sendOtp("081234567890")
        assertEquals(false, await { failing.loading.first { !it } })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("There's problem with your connection.", failing.error.value?.message)
    }
}
