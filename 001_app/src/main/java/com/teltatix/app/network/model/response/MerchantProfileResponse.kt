/*
 * Gson model for a merchant profile's address, owner, region and name under "data"; unlike its
 * neighbours it does not extend AwanResponse.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName

data class MerchantProfileResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * ownerName is typed Any?, so Gson fills it with whatever JSON arrives, such as a String,
     * Double, map or list.
     */
    data class Data(
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("ownerName")
        val ownerName: Any? = null,
        @SerializedName("province")
        val province: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("merchantName")
        val merchantName: String? = null,
    )
}
