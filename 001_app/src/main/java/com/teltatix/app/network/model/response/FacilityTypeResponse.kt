/*
 * Holds facility types read from the JSON "data" array, each with a name and code.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class FacilityTypeResponse(
    @SerializedName("data")
    var data: List<FacilityType>
) {
    /**
     * Name and code default to empty strings when constructed without arguments.
     */
    data class FacilityType(
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("code")
        var code: String? = ""
    )
}
