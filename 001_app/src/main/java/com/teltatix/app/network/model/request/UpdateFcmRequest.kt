package com.teltatix.app.network.model.request

import json.JsonName

/**
 * Defaults to empty text, not null; the annotation fixes the serialized key.
 */
data class UpdateFcmRequest(
    @field:JsonName("fcmToken")
    var fcmToken: String = ""
)
