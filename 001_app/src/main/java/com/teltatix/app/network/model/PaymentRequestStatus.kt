/*
 * Wraps a payment request's non-null status, which Gson maps from the JSON key "status".
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class PaymentRequestStatus(
    @field:SerializedName("status")
    var status :String
)
