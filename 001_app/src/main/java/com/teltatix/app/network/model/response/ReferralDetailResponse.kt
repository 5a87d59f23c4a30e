/*
 * Holds a merchant's referral details; data starts as an empty Data whose three codes are all
 * null.
 */
package com.teltatix.app.network.model.response

data class ReferralDetailResponse(
    var data: Data = Data()
) {

    data class Data(
        var merchantId: String? = null,
        var referralCode: String? = null,
        var referredByCode: String? = null
    )
}
