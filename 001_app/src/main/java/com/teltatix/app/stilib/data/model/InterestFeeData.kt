/*
 * Holds an optional list of fees per tenor, split into loyal and non-loyal amounts.
 */
package com.teltatix.app.stilib.data.model

data class InterestFeeData(
    var data: ArrayList<InterestFee>? = null
) {
    data class InterestFee(
        val tenor: Int,
        val loyalFee: Double,
        val nonLoyalFee: Double,
    )
}
