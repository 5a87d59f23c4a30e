/*
 * Gson model that reads the JSON "data" value as one string, defaulting to empty.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class LoanDocResponse(
        @SerializedName("data")
        var data: String? = ""
)
