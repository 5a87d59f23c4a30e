/*
 * Holds a nullable list of fee rows, each giving loyalFee and nonLoyalFee for one integer tenor;
 * the list is null unless set.
 */
package com.teltatix.app.network.model.bridabex.response

data class InterestFeeData(
    var data: ArrayList<InterestFee>? = null
) {
    data class InterestFee(
        val tenor: Int,
        val loyalFee: Double ,
        val nonLoyalFee: Double
    )
}
