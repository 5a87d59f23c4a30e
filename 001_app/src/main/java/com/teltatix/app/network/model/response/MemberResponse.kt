/*
 * Gson model adding one member's phone number, full name and ID number under "data" to
 * AwanResponse.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class MemberResponse(
    @SerializedName("data") var data: Member? = Member()
) : AwanResponse() {
    /**
     * Fields are nullable, so a JSON null overrides the empty-string defaults.
     */
    data class Member(
        @SerializedName("phone_number") var phoneNumber: String? = "",
        @SerializedName("full_name") var fullName: String? = "",
        @SerializedName("id_number") var idNumber: String? = "",
    )
}
