/*
 * Gson request body pairing an OTP with a phone number, serialized as otp and phoneNumber.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class LoanTransactionValidateOtp(
        @SerializedName("otp") var otp: String? = "",
        @SerializedName("phoneNumber") var phoneNumber: String? = ""
)
