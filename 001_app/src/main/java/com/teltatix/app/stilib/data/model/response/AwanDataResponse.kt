package com.teltatix.app.stilib.data.model.response

import serialization.JsonName

/**
 * Holds the AwanResponse found under the "data" key. The field is null when that key is absent.
 */
data class AwanDataResponse(
    @JsonName("data")
    var data: AwanResponse? = null
)
