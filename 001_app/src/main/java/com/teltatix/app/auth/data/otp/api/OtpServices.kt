/*
 * Declares a Retrofit POST that sends an OTP request. The given map becomes the request body, and
 * the call returns a Deferred AwanResponse.
 */
package com.teltatix.app.auth.data.otp.api

import kotlinx.coroutines.Deferred
import com.teltatix.app.network.model.response.AwanResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OtpServices {

    @POST("https://gateway.storefront.example/v1.0/android-bff/notifications/otp/send")
    fun sendOtpAsync(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<AwanResponse>

}
