package com.teltatix.app.network.model.request

import serialization.JsonName
import java.util.Locale

open class AwanModalRequest(
        @field:JsonName("language") var language: String? = "in_ID",
        @field:JsonName("partner") var partner: String? = "",
        @field:JsonName("product") var product: String? = "",
        @field:JsonName("partnerUserId") var partnerUserId: String? = "") {

    /**
     * Whatever language the caller passed is always overwritten here.
     */
    init {
        if (Locale.getDefault().language.toLowerCase() != "en") {
            language = "in_ID"
        } else {
            // An English locale gives "en_" plus the country, e.g. en_US.
            language = "en_" + Locale.getDefault().country
        }

    }
}
