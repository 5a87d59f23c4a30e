/*
 * Lists product offerings parsed from the "data" array; a missing array stays null, while each
 * offering's absent fields default to empty strings, false, 0 or a productId of 1.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductOfferingsResponse(
    @SerializedName("data") var data: List<ProductOffering>? = null
) : AwanResponse() {
    data class ProductOffering(
        @SerializedName("id") var id: String? = "",
        @SerializedName("title") var title: String? = "",
        @SerializedName("imageSrc") var imageSrc: String? = "",
        @SerializedName("actionLink") var actionLink: String? = "",
        @SerializedName("active") var active: Boolean? = false,
        @SerializedName("productCode") var productCode: String? = "",
        @SerializedName("index") var index: Int = 0,
        @SerializedName("productId") var productId: Int? = 1
    )
}
