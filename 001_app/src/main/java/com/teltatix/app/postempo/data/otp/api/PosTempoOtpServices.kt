/*
 * Declares the Retrofit calls of an OTP flow for a loan transaction: sending a code, validating it
 * and confirming the shop loan. Each method sends its request object as the JSON body to an
 * absolute URL, which Retrofit uses instead of the base URL.
 */
package com.teltatix.app.postempo.data.otp.api

import com.teltatix.app.network.model.request.LoanTransactionSendOtp
import com.teltatix.app.network.model.request.LoanTransactionShopConfirm
import com.teltatix.app.network.model.request.LoanTransactionValidateOtp
import com.teltatix.app.network.model.response.AwanDataResponse
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.response.PrivyVerificationResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface PosTempoOtpServices {

    @POST("https://api.lender.example/v1.0/android-bff/validateOtp")
    fun validate(@Body request: LoanTransactionValidateOtp): t00.y_2<PrivyVerificationResponse>

    @POST("https://api.lender.example/v1.0/android-bff/sendOtp")
    fun send(@Body request: LoanTransactionSendOtp): t00.y_2<AwanDataResponse>

    /**
     * The confirm call also sends the calling page's name in the X-Page-Name header.
     */
    @PUT("https://api.lender.example/v1.0/android-bff/loanTransaction/shop/confirm")
    fun confirmLoan(
        @Body request: LoanTransactionShopConfirm,
        @Header("X-Page-Name") pageName: String
    ): t00.y_2<AwanResponse>
}
