package com.teltatix.app.network.model.response

import pu.b_2

open class AwanModalResponse(
    @field:b_2("code")
    var code: Int? = 99999,

    @field:b_2("message")
    var message: String? = ""
) {

    // Derived from the response code; the stored value is not read back.
    var isSuccessful : Boolean = false
        get() {
            // Only code 200 succeeds. The default 99999 makes a missing code count as failure.
            return if (code != null) {
                code == 200
            } else false
        }

    fun getResponseMessage(): String {
        return message ?: ""
    }
}
