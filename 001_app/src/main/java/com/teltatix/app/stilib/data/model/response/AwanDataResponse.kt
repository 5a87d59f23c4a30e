/*
 * Gson wrapper holding one AwanResponse read from the "data" key.
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class AwanDataResponse(
    @SerializedName("data")
    var data: AwanResponse? = null
)
