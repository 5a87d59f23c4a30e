/*
 * Carries a nullable list of banners on top of whatever AwanResponse declares, binding each JSON
 * key to its property through Gson's SerializedName.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("data") var data: MutableList<Banners?>? = null
) : AwanResponse() {
    /**
     * index is the only non-nullable property, with a declared default of 0; the text fields
     * default to empty strings and isActive to false.
     */
    data class Banners(
        @SerializedName("title") var title: String? = "",
        @SerializedName("description") var description: String? = "",
        @SerializedName("imageSrc") var imageSrc: String? = "",
        @SerializedName("active") var isActive: Boolean? = false,
        @SerializedName("actionLink") var actionLink: String? = "",
        @SerializedName("actionText") var actionText: String? = "",
        @SerializedName("index") var index: Int = 0
    )
}
