/*
 * Gson model whose "data" key holds a list of facility types, each a name and code.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class FacilityTypeResponse(
    @SerializedName("data")
    var data: List<FacilityType>
) {
    /**
     * Both fields default to empty strings in Kotlin but are nullable, so readers must handle
     * null.
     */
    data class FacilityType(
        @SerializedName("name")
        var name: String? = "",

        @SerializedName("code")
        var code: String? = "",
    )
}
