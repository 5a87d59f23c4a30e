package com.teltatix.app.stilib.data.model.response

import serialization.JsonName

open class AwanModalResponse(
    @JsonName("code")
    var code: Int? = 99999,

    @JsonName("message")
    var message: String? = ""
) {

    private var isSuccessful = false

    fun getResponseMessage(): String {
        return message ?: ""
    }

    /**
     * Success depends only on code 200. With the 99999 default, a missing code reads as
     * unsuccessful.
     */
    fun isSuccessful(): Boolean {
        return code == 200
    }

    fun setSuccessful(isSuccessful: Boolean) {
        this.isSuccessful = isSuccessful
    }
}
