package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope around one value: `{"data": ...}`.
 */
data class DataResponse<T>(
    @SerializedName("data")
    var data: T? = null
)
