package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Success requires status to equal "OK" exactly, and the check is case-sensitive.
 */
open class AwanResponse(
    @SerializedName("status")
    var status: String? = "",

    @SerializedName("message")
    var message: String? = ""
) {

    val responseMessage: String
        get() = message ?: ""

    // The stored flag is only written; reads are derived from the status
    var isSuccessful: Boolean = false
        get() = status == "OK"

}
