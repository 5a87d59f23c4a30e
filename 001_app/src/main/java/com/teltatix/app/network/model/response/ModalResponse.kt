package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * When code is omitted it is 99999, so isSuccessful stays false.
 */
open class ModalResponse<T>(

        @SerializedName("code")
        var code: Int? = 99999,

        @SerializedName("message")
        var message : String? = "",

        @SerializedName("data")
        var data: T
) {
    val responseMessage: String
        get() = message ?: ""

    // The stored value is only written through the setter; reads are derived from the response code.
    var isSuccessful : Boolean = false
        get() = code == 200

}
