/*
 * Gson model pairing a headquarter name, stored in district, with its merchants and a UI isExpand
 * flag.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class MerchantHeadquarter(
        var isExpand: Boolean = false,
        @SerializedName("headquarter") var district: String? = "",
        @SerializedName("merchants") var merchants: List<Merchant>? = emptyList()
)
