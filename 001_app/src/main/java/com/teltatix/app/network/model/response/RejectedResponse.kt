package com.teltatix.app.network.model.response

import pu.b_2

/**
 * data defaults to an empty string yet is nullable, so callers must handle both null and empty.
 */
data class RejectedResponse(
    @b_2("data")
    var data: String? = ""
) : AwanResponse()
