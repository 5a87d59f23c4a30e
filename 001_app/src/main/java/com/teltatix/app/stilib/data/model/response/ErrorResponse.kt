/*
 * Models an error body whose "data" object carries an optional status, error code and message; the
 * class is open, so it can be subclassed.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

open class ErrorResponse(
    @field:SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        val status: String? = null,
        val errorCode: String? = null,
        val message: String? = null
    )
}
