/*
 * Gson request body carrying one phone number for an OTP send.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class LoanTransactionSendOtp(
        @SerializedName("phoneNumber") var phoneNumber: String? = ""
)
