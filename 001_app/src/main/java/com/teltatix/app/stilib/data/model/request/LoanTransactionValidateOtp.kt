/*
 * OTP and phone number for validating a loan transaction, both defaulting to empty strings.
 */
package com.teltatix.app.stilib.data.model.request

import com.google.gson.annotations.SerializedName

data class LoanTransactionValidateOtp(
    @field:SerializedName("otp")
    var otp: String? = "",

    @field:SerializedName("phoneNumber")
    var phoneNumber: String? = ""
)
