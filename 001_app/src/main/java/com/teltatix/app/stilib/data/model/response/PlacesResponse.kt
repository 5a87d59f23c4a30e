package com.teltatix.app.stilib.data.model.response

import pu.b_2

/**
 * A missing list comes through as null rather than empty.
 */
data class PlacesResponse(
    @field:b_2("data")
    var data: List<String>?
) : AwanResponse()
