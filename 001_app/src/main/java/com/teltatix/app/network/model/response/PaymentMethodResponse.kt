/*
 * Gson model for the list of payment methods held under the "data" key, which is null when that
 * key is missing.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    @SerializedName("data")
    var data: MutableList<Data>? = null
) {
    data class Data(
        var id: String? = null,
        var bankName: String? = null,
        var transferTitle: String? = null,
        var logo: String? = null,
        var verificationTimeDescription: String? = null,
        var methodType: String? = null,
        var transferSubtitle: String? = null,
        var channelName: String? = null
    )
}
