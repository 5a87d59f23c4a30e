package app.referral.ui

class FetchReferralDetailsJob(private val viewModel: ReferralCodeOnboardViewModel) {
    suspend fun run() {
        // Suspends until the call completes, then publishes the response to referralDetails.
        viewModel.referralDetails.k(viewModel.repository.networkService.getReferralDetails().await())
    }
}
