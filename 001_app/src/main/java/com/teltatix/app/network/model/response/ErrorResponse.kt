/*
 * Models an error body with an optional status, code and message.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Declared open so other classes can extend it.
 */
open class ErrorResponse(
    @SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        val status: String? = null,
        val errorCode: String? = null,
        val message: String? = null
    )
}
