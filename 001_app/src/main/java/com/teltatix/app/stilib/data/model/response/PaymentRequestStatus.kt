/*
 * Wraps one status string, which Gson maps to the JSON key "status".
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class PaymentRequestStatus(
    @field:SerializedName("status")
    var status: String
)
