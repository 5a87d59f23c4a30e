package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.TopupCreditProduct
import json.JsonKey

/**
 * data has no default, so construction must pass it, even as null.
 */
data class TopupCreditProductResponse(
    @field:JsonKey("data")
    var data: TopupCreditProduct?
)
