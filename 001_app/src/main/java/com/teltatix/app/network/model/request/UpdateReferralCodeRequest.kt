/*
 * Request body with an optional merchant referral code, which is null by default.
 */
package com.teltatix.app.network.model.request

data class UpdateReferralCodeRequest(
    var referredByMerchantCode: String? = null
)
