/*
 * Base response carrying a numeric code and a message, where success is read from the code alone.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

open class AwanModalResponse(
    @SerializedName("code")
    var code: Int? = 99999,

    @SerializedName("message")
    var message: String? = ""
) {

    private var isSuccessful = false

    fun getResponseMessage(): String {
        return message ?: ""
    }

    fun isSuccessful(): Boolean {
        return code == 200
    }

    fun setSuccessful(isSuccessful: Boolean) {
        this.isSuccessful = isSuccessful
    }
}
