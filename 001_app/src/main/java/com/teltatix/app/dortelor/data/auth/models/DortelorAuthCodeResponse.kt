/*
 * Gson model for the auth-code reply; every field defaults to null, so missing JSON keys stay
 * null.
 */
package com.teltatix.app.dortelor.data.auth.models

import com.google.gson.annotations.SerializedName

data class DortelorAuthCodeResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("authentication_code")
        val authenticationCode: String? = null
    )
}
