/*
 * Holds a SendApplication under the JSON key "data", defaulting to a fresh instance, and extends
 * AwanResponse.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.SendApplication
import com.google.gson.annotations.SerializedName

data class SendApplicationResponse(
        @field:SerializedName("data")
        var data: SendApplication? = SendApplication()
): AwanResponse()
