/*
 * Response whose data payload is a single string that defaults to empty rather than null.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class RejectedResponse(
    @SerializedName("data")
    var data: String? = ""
) : AwanResponse()
