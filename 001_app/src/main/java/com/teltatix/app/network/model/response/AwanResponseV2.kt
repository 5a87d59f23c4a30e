package com.teltatix.app.network.model.response

import pu.b_2

/**
 * data holds a plain String, not a nested object, and is null when absent.
 */
data class AwanResponseV2(
    @field:b_2("data")
    var data: String? = null,
) {
}
