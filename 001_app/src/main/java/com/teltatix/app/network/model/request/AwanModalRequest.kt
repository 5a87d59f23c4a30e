/*
 * Request whose language is set from the device locale; the other fields default to empty strings.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName
import java.util.Locale

open class AwanModalRequest(
        @field:SerializedName("language") var language: String? = "in_ID",
        @field:SerializedName("partner") var partner: String? = "",
        @field:SerializedName("product") var product: String? = "",
        @field:SerializedName("partnerUserId") var partnerUserId: String? = "") {

    init {
        // Overrides any language passed in: a locale of en_US gives "en_US", while fr_FR gives
        // "in_ID".
        if (Locale.getDefault().language.lowercase() != "en") {
            language = "in_ID"
        } else {
            language = "en_" + Locale.getDefault().country
        }

    }
}
