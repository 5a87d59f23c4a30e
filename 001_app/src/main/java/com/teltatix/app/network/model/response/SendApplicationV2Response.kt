/*
 * Holds a SendApplicationV2 under the JSON key "data", defaulting to a fresh instance, with no
 * base class.
 */
package com.teltatix.app.network.model.response

import com.teltatix.app.network.model.SendApplicationV2
import com.google.gson.annotations.SerializedName

data class SendApplicationV2Response(
        @field:SerializedName("data")
        var data: SendApplicationV2? = SendApplicationV2()
)
