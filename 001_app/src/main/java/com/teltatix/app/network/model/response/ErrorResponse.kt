package com.teltatix.app.network.model.response

import pu.b_2

/**
 * Open to subclassing; data defaults to null when absent.
 */
open class ErrorResponse(
    @b_2("data")
    var data: Data? = null
) {
    data class Data(
        val status: String? = null,
        val errorCode: String? = null,
        val message: String? = null
    )
}
