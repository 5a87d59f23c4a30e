/*
 * Declares a Retrofit POST with no body that fetches an authentication code as a deferred
 * response.
 */
package com.teltatix.app.dortelor.data.auth.api

import com.teltatix.app.dortelor.data.auth.models.DortelorAuthCodeResponse

import retrofit2.http.POST

import kotlinx.coroutines.Deferred

interface DortelorAuthCodeServices {
    @POST("https://gateway.company.example/v1.0/android-bff/merchants/dortelor-auth-code")
    fun getAuthCodeAsync(): Deferred<DortelorAuthCodeResponse>
}
