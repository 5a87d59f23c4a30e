/*
 * Carries a payment reply whose data holds a token and a redirect URL, read from the JSON keys
 * named in the annotations.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
        @SerializedName("data")
        var data: Payment? = Payment()
): AwanResponse() {
    data class Payment(
            @SerializedName("token")
            var token: String? = "",
            @SerializedName("redirect_url")
            var redirectUrl: String? = ""
    )
}
