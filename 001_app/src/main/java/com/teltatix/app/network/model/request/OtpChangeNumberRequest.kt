/*
 * Sends an OTP with a phone number; the otp property is written under the JSON key otpPin, not
 * otp.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class OtpChangeNumberRequest(
    @SerializedName("otpPin")
    var otp : String = "",
    @SerializedName("phoneNumber")
    var phoneNumber : String = ""
)
