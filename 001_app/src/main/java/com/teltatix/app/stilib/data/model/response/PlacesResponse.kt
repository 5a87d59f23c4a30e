/*
 * Extends AwanResponse with a nullable list of strings that Gson maps from the JSON key "data".
 */
package com.teltatix.app.stilib.data.model.response

import com.google.gson.annotations.SerializedName

data class PlacesResponse(
    @field:SerializedName("data")
    var data: List<String>?
) : AwanResponse()
