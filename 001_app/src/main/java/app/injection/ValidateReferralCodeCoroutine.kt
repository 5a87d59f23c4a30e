/*
 * Fetches the referral check result and posts it to the view model's `referralResult`.
 */
package app.injection

suspend fun MerchantProfileViewModel.validateReferralCodeCoroutine(
        currentText: String) {
    // Any exception from `await()` is thrown to the code that runs this coroutine, and nothing is
    // posted.
    this.repository.run { getValidateReferralCode(currentText).await() }
            .let { response -> response.run { this@validateReferralCodeCoroutine.referralResult.postValue(this@run) } }
}
