/*
 * Gson model for a response whose JSON "data" object becomes a nested LimitBar with display text,
 * links, numeric limit and balance, and status strings, alongside whatever AwanResponse carries.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class LimitBarResponse(
        @SerializedName("data")
        var data: LimitBar? = LimitBar()
) : AwanResponse() {

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor: keys missing from
     * the JSON keep these defaults, while an explicit JSON null still yields null.
     */
    data class LimitBar (
            @SerializedName("name")
            var name: String? = "",

            @SerializedName("imageSrc")
            var imageSrc: String? = "",

            @SerializedName("actionLink")
            var actionLink: String? = "",

            @SerializedName("actionText")
            var actionText: String? = "",

            @SerializedName("limit")
            var limit: Double? = 0.0,

            @SerializedName("limitStatus")
            var limitStatus: String? = "",

            @SerializedName("balance")
            var balance: Double? = 0.0,

            @SerializedName("verificationStatus")
            var verificationStatus: String? = ""
    )
}
