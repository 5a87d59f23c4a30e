package com.teltatix.app.auth.profile.data

private class MerchantProfileViewModelValidateReferralCode(
    private val viewModel: MerchantProfileViewModel,
    private val referralCode: String,
) {
    suspend fun validateReferralCode() {
        val result = viewModel.repository.validateReferralCode(referralCode)
        // Must run on the main thread; an await failure leaves the LiveData unchanged.
        viewModel.referralCodeLiveData.value = result.await()
    }
}
