/*
 * Maps a PIN reply onto Kotlin fields through Gson key names, with data holding a token, the
 * user's full name and two flags.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class PinResponse(
        @SerializedName("data")
        var data: PinData? = PinData()
) : AwanResponse() {
    /**
     * The JSON key is_company_whitelist fills isEmployeeProgram, and ask_questionnaire fills
     * askQuestion.
     */
    data class PinData(
            @SerializedName("token")
            var token: String? = "",
            @SerializedName("ask_questionnaire")
            var askQuestion: Boolean? = false,
            @SerializedName("fullname")
            var fullName: String? = "",
            @SerializedName("is_company_whitelist")
            var isEmployeeProgram: Boolean? = false
    )
}
