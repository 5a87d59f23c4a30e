package com.teltatix.app.stilib.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The field: target puts @SerializedName on the backing field. The map defaults to empty, and
 * its values may be null.
 */
data class KycMerchantSubmitDataRequest(
    // Module Data
    @field:SerializedName("moduleData")
    var moduleData: Map<String, Any?>? = emptyMap()
)
