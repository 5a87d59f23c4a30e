/*
 * Gson maps telco name, logo and products; all fields have defaults, so a missing products key
 * leaves an empty list.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class TopupCreditProduct(
    @SerializedName(value = "telcoName")
    var telcoName : String? = null,
    @SerializedName(value = "telcoLogo")
    var telcoLogo : String? = null,
    @SerializedName(value = "products")
    var products : List<TopupProduct>? = listOf(),
)
