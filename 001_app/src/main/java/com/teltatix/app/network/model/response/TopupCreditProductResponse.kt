/*
 * Wraps a nullable TopupCreditProduct that Gson reads from the JSON key data.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.TopupCreditProduct
import com.google.gson.annotations.SerializedName

data class TopupCreditProductResponse(
    @field:SerializedName("data")
    var data: TopupCreditProduct?
)
