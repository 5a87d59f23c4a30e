package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

open class AwanModalResponse(
    @field:SerializedName("code")
    var code: Int? = 99999,

    @field:SerializedName("message")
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
