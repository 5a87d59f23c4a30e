/*
 * Holds the registration check result. Gson fills isRegistered from the JSON field named data.
 */
package com.teltatix.app.auth.data.checkphone.models

import com.google.gson.annotations.SerializedName

data class PhoneRegistrationCheckResponse(
    @SerializedName("data")
    val isRegistered: Boolean? = null
)
