/*
 * Gson maps the key moduleData to this one map, which is empty by default.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

data class KycMerchantSubmitDataRequest (
    @SerializedName("moduleData")
    var moduleData: Map<String, Any>? = emptyMap()
)
