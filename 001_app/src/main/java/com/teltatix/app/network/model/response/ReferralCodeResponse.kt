package com.teltatix.app.network.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer to a referral code check: whether the code exists and who it refers to.
 */
data class ReferralCodeResponse(val data: ReferralCode? = null) {

    @Parcelize
    data class ReferralCode(
        val referralCodeExists: Boolean? = null,
        val referredBySupplier: String? = null,
        val referredByMerchant: String? = null,
        val referredByParetoSupplier: String? = null
    ) : Parcelable
}
