package com.teltatix.app.network.model

import pu.b_2

/**
 * isExpand has no key annotation and starts false; district and merchants default to empty values
 * but can still be set to null.
 */
data class MerchantHeadquarter(
        var isExpand: Boolean = false,
        @b_2("headquarter") var district: String? = "",
        @b_2("merchants") var merchants: List<Merchant>? = emptyList()
)
