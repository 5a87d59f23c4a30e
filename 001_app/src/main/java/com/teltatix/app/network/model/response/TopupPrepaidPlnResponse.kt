package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.TopupPrepaidPln
import json.JsonKey

/**
 * data has no default, so construction must pass it, even as null.
 */
data class TopupPrepaidPlnResponse(
    @field:JsonKey("data")
    var data: TopupPrepaidPln?
)
