/*
 * Declares a Retrofit endpoint that asks whether a phone number is already registered. The number
 * is put into the path, and callers await the returned Deferred.
 */
package com.teltatix.app.auth.data.checkphone.api

import kotlinx.coroutines.Deferred
import com.teltatix.app.auth.data.checkphone.models.PhoneRegistrationCheckResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface CheckPhoneServices {

    @GET("https://gateway.storefront.example/v1.0/android-bff/members/phoneNumber/exist/{phoneNumber}")
    fun isPhoneRegisteredAsync(
        @Path("phoneNumber") phoneNumber: String
    ): Deferred<PhoneRegistrationCheckResponse>

}
