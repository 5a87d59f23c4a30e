/*
 * Response model where Gson maps the JSON key data to a nested status-and-message record; both
 * strings default to empty but stay nullable.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class AwanDataResponse(
    @field:SerializedName("data")
    var data: AwanResponse? = null
) {
    data class AwanResponse(
        @field:SerializedName("status")
        var status: String? = "",
        @field:SerializedName("message")
        var message: String? = ""
    )
}
