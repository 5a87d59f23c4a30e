/*
 * Pairs an entered OTP with an application id, both empty by default; SerializedName keeps the
 * JSON keys fixed even if the properties are renamed.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class OtpApplicationRequest(
    @SerializedName("otp")
    var otp : String = "",
    @SerializedName("applicationId")
    var applicationId : String = ""
)
