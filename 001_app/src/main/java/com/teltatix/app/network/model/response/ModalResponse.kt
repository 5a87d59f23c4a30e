package com.teltatix.app.network.model.response

import pu.b_2

/**
 * When code is omitted it is 99999, so isSuccessful stays false.
 */
open class ModalResponse<T>(

        @b_2("code")
        var code: Int? = 99999,

        @b_2("message")
        var message : String? = "",

        @b_2("data")
        var data: T
) {
    val responseMessage: String
        get() = message ?: ""

    // The stored value is only written through the setter; reads are derived from the response code.
    var isSuccessful : Boolean = false
        get() = code == 200

}
