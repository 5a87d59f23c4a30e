/*
 * Gson request body carrying the phone number for a loan-transaction OTP send.
 */
package com.teltatix.app.stilib.data.model.request

import com.google.gson.annotations.SerializedName

data class LoanTransactionSendOtp(
    @field:SerializedName("phoneNumber") var phoneNumber: String? = ""
)
