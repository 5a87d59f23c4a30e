package com.teltatix.app.stilib.data.model.response

import serialization.JsonName

/**
 * Unlike AwanDataResponse, this keeps the "data" payload as a raw String.
 */
data class AwanResponseV2(
    @JsonName("data")
    var data: String? = null
)
