package com.teltatix.app.geolocation.data.repo.api

import com.teltatix.app.geolocation.data.model.location.OpenAppLocationRequestModel
import com.teltatix.app.network.model.response.AwanResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Uploads of the device's location: the hourly user contexts and the locations gathered while the
 * open-app registration runs.
 */
interface GeoLocationService {
    @POST("https://gateway.example/v1.0/android-bff/geolocation/user-contexts")
    suspend fun saveContexts(@Body contexts: Any): AwanResponse

    @POST("https://gateway.example/v1.0/android-bff/loanApplications/openapps/locations")
    fun uploadOpenAppLocation(@Body request: OpenAppLocationRequestModel): Deferred<AwanResponse>
}
