package com.teltatix.app.stilib.data.model.response

import json.JsonField

/**
 * Open so subclasses can reuse it. Only data has an explicit JSON key.
 */
open class ErrorResponse(
    @field:JsonField("data")
    var data: Data? = null
) {
    data class Data(
        val status: String? = null,
        val errorCode: String? = null,
        val message: String? = null
    )
}
