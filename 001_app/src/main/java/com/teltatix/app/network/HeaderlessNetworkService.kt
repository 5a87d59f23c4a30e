/*
 * Declares Retrofit endpoints for eligibility, fraud checks, login, registration, OTP and phone or
 * password changes, each returning an RxJava Observable. Every annotated path except downloadFile
 * is an absolute URL, so the Retrofit base URL does not apply to them. Calls are cold: creating
 * the Observable sends nothing until something subscribes, and each new subscription sends the
 * request again.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.request.ChangeNumberRequest
import com.teltatix.app.network.model.request.LoginMemberRequest
import com.teltatix.app.network.model.request.OtpChangeNumberRequest
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.request.ResetRequest
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.LoginMemberResponse
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import com.teltatix.app.network.model.response.SecurityQuestionResponse
import com.teltatix.app.network.model.response.ValidateFraudResponse
import com.teltatix.app.network.model.response.onboard.OpenAppEligibilityResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.Observable

interface HeaderlessNetworkService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a missing location sends no
     * latitude or longitude key at all.
     */
    @GET("https://gateway.app.example/v1.0/android-bff/loanApplications/openapps/eligibility")
    fun checkOpenAppEligibility(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Observable<OpenAppEligibilityResponse>


    @GET("https://gateway.app.example/v1.0/android-bff/members/validateFraudUsersV2")
    fun validateDeviceId(
        @Query("deviceId") deviceId: String,
    ): Observable<DataResponse<ValidateFraudResponse>>

    @GET
    fun downloadFile(
        @Url fileUrl: String?,
    ): Observable<ResponseBody>

    @GET("https://gateway.app.example/v1.0/android-bff/securityQuestions")
    fun securityQuestion(): Observable<SecurityQuestionResponse>

    @POST("https://gateway.app.example/v1.0/android-bff/members/v2/login")
    fun loginMember(@Body request: LoginMemberRequest): Observable<LoginMemberResponse>

    @PUT("https://gateway.app.example/v1.0/android-bff/members/")
    fun register(@Body request: RegisterRequest): Observable<RegisterMerchantResponse>

    @POST("https://gateway.app.example/v1.0/android-bff/notifications/otp/send")
    fun sendOtp(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<AwanResponse>

    /**
     * Same endpoint and body type as sendOtp, with only the method name differing; the verify and
     * resend pairs below follow the same pattern.
     */
    @POST("https://gateway.app.example/v1.0/android-bff/notifications/otp/send")
    fun sendOtpBridaBex(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<AwanResponse>

    @POST("https://gateway.app.example/v1.0/android-bff/notifications/otp/verify")
    fun verifyOtp(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<AwanResponse>

    @POST("https://gateway.app.example/v1.0/android-bff/notifications/otp/verify")
    fun verifyOtpBridaBex(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<AwanResponse>

    @POST("https://gateway.app.example/v1.0/android-bff/notifications/otp/resend")
    fun resendOtp(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<AwanResponse>

    @POST("https://gateway.app.example/v1.0/android-bff/notifications/otp/resend")
    fun resendOtpBridaBex(@Body request: Map<String, @JvmSuppressWildcards Any>): Observable<AwanResponse>

    @PUT("https://gateway.app.example/v1.0/android-bff/members/password")
    fun resetPassword(@Body request: ResetRequest): Observable<AwanResponse>

    /**
     * Returns Observable<Any>, so the response is not mapped to a fixed model and callers must
     * inspect its shape themselves.
     */
    @PUT("https://gateway.app.example/v1.0/android-bff/members/phoneNumber")
    fun sendOtpChangePhoneNumber(@Body request: OtpChangeNumberRequest): Observable<Any>

    @POST("https://gateway.app.example/v1.0/android-bff/members/phoneNumber/verification")
    fun setNewPhoneNumber(@Body request: ChangeNumberRequest): Observable<Any>
}
