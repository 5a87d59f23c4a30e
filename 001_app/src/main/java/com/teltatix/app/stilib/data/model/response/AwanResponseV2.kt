/*
 * Gson wrapper that keeps the "data" key as a raw nullable string.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class AwanResponseV2(
    @SerializedName("data")
    var data: String? = null
)
