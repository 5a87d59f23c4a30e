/*
 * Request body carrying one token, which Gson serializes under the key fcmToken.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateFcmRequest(
    @field:SerializedName("fcmToken")
    var fcmToken: String = ""
)
