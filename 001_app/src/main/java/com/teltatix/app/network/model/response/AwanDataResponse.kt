package com.teltatix.app.network.model.response

import json.JsonName

data class AwanDataResponse(
    @field:JsonName("data")
    var data: AwanResponse? = null
) {
    /**
     * Fields default to empty text, yet being nullable vars they may still hold null.
     */
    data class AwanResponse(
        @field:JsonName("status")
        var status: String? = "",
        @field:JsonName("message")
        var message: String? = ""
    )
}
