/*
 * Wraps a nullable list of place strings read from the JSON key data.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class PlacesResponse(
    @SerializedName("data")
    var data: List<String>?
) : AwanResponse()
