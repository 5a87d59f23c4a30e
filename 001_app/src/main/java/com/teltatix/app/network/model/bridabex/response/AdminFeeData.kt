/*
 * Holds a nullable list of fee rows, each giving loyalFee and nonLoyalFee for one amountRange
 * string; the list is null unless set.
 */
package com.teltatix.app.network.model.bridabex.response

data class AdminFeeData(
    var data: ArrayList<AdminFee>? = null
) {
    data class AdminFee(
        val amountRange: String,
        val loyalFee: Double ,
        val nonLoyalFee: Double
    )
}
