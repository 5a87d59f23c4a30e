/*
 * This suspending task awaits the referral details network call, then posts the response to
 * referralDetails.
 */
package app.referral.ui

class FetchReferralDetailsJob(private val viewModel: ReferralCodeOnboardViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.referralDetails.postValue(viewModel.repository.networkService.getReferralDetails().await())
    }
}
