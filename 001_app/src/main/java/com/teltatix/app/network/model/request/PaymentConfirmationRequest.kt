/*
 * Payment confirmation body; Gson writes both nullable fields under their annotated JSON keys.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class PaymentConfirmationRequest (
    @SerializedName("amountPaid")
    var amountPaid: Double? = null,
    @SerializedName("channel")
    var channel: String? = null
)
