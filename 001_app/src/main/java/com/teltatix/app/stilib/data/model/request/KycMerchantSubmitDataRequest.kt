package com.teltatix.app.stilib.data.model.request

import pu.b_2

/**
 * The field: target puts b_2 on the backing field. The map defaults to empty, and its values may
 * be null.
 */
data class KycMerchantSubmitDataRequest(
    // Module Data
    @field:b_2("moduleData")
    var moduleData: Map<String, Any?>? = emptyMap()
)
