/*
 * Gson maps service provider name, logo and products; all fields have defaults, so a missing
 * products key leaves an empty list.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class TopupPrepaidPln(
    @SerializedName(value = "serviceProviderName")
    var serviceProviderName : String? = null,
    @SerializedName(value = "serviceProviderLogo")
    var serviceProviderLogo : String? = null,
    @SerializedName(value = "products")
    var products : List<TopupProduct>? = listOf(),
)
