/*
 * Wraps a nullable TopupPrepaidPln that Gson reads from the JSON key data.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.TopupPrepaidPln
import com.google.gson.annotations.SerializedName

data class TopupPrepaidPlnResponse(
    @field:SerializedName("data")
    var data: TopupPrepaidPln?
)
