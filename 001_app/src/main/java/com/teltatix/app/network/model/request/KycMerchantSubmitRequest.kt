/*
 * Describes a KYC merchant submission as a form type plus a list of named modules, each holding a
 * data map.
 */
package com.teltatix.app.network.model.request

import com.google.gson.annotations.SerializedName

import java.util.Objects

data class KycMerchantSubmitRequest (
    @SerializedName("formType")
    var formType: String = "",
    @SerializedName("modules")
    var modules: List<Module> = emptyList()
) {
    data class Module (
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("data")
        var data: Map<String, Any>,
    )
}
