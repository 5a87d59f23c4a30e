/*
 * Gson request body for a KYC merchant submission: a form type and a list of named modules.
 */
package com.teltatix.app.stilib.data.model.request

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class KycMerchantSubmitRequest(
    @field:SerializedName(
        "formType"
    ) var formType: String = "",
    @field:SerializedName("modules") var modules: List<Module> = emptyList()
) {
    data class Module(
        @field:SerializedName("name") var name: String? = "",
        @field:SerializedName("data") var data: Map<String, Any?>
    )
}
