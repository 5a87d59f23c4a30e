/*
 * Wraps a reply whose only field, "data", holds a string.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class AwanResponseV2(
    @field:SerializedName("data")
    var data: String? = null,
) {
}
