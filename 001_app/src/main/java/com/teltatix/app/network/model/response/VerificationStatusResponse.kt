/*
 * Gson model for a response whose "data" object holds a verification status string.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

public data class VerificationStatusResponse(
    @SerializedName("data")
    var data: VerificationData? = VerificationData()
) : AwanResponse() {
    public data class VerificationData(
        @SerializedName("verificationStatus")
        var status: String? = ""
    )
}
