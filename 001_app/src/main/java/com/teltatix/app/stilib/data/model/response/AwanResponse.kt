package com.teltatix.app.stilib.data.model.response

import serialization.JsonName

/**
 * Success requires status to equal "OK" exactly, and the check is case-sensitive.
 */
open class AwanResponse(
    @JsonName("status")
    var status: String? = "",

    @JsonName("message")
    var message: String? = ""
) {

    val responseMessage: String
        get() = message ?: ""

    // The stored flag is only written; reads are derived from the status
    var isSuccessful: Boolean = false
        get() = status == "OK"

}
