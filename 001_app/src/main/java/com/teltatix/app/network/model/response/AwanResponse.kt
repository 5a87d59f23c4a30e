package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

open class AwanResponse(
    @field:SerializedName("status")
    var status: String? = "",

    @field:SerializedName("message")
    var message: String? = ""
) {

    // Derived from the status; the stored value is not read back.
    var isSuccessful : Boolean = false
        get() {
            // The comparison is case-sensitive, so "ok" fails. The default empty status also
            // counts as failure.
            return if (status != null) {
                status.equals("OK")
            } else false
        }

    fun getResponseMessage(): String {
        return message ?: ""
    }
}
