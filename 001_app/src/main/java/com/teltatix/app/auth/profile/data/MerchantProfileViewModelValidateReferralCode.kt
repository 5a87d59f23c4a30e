/*
 * Awaits the repository's validation of a referral code and stores the result in the view model's
 * referralResult.
 */
package com.teltatix.app.auth.profile.data

import app.injection.MerchantProfileViewModel

private class MerchantProfileViewModelValidateReferralCode(
    private val viewModel: MerchantProfileViewModel,
    private val referralCode: String,
) {
    suspend fun validateReferralCode() {
        val result = viewModel.repository.getValidateReferralCode(referralCode)
        viewModel.referralResult.value = result.await()
    }
}
