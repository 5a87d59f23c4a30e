/*
 * Gson-serialized model pairing a new phone number, empty by default, with a required string map
 * of security answers.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class ChangeNumberRequest(
    @SerializedName("newPhoneNumber")
    var newPhoneNumber: String = "",
    @SerializedName("securityAnswers")
    var securityAnswers: Map<String, String>
)
