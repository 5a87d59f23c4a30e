/*
 * Gson body holding the paid amount and channel for a payment confirmation. Both fields are
 * mutable and nullable.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class PaymentConfirmationRequest(
    @SerializedName("amountPaid")
    var amountPaid: Double? = null,
    @SerializedName("channel")
    var channel: String? = null
)
