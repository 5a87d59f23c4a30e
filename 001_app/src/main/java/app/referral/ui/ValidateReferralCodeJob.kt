/*
 * This suspending task validates a referral code through the network service and posts the
 * response to validateResult.
 */
package app.referral.ui

import app.injection.ReferralRepository
import kotlinx.coroutines.delay

class ValidateReferralCodeJob(private val viewModel: ReferralCodeOnboardViewModel,
                              private val referralCode: String
) : suspend () -> Unit {

    override suspend fun invoke() {

        // Short pause before the code is sent for validation
        delay(500L)

        val repository: ReferralRepository = viewModel.repository
        // Cancelling this job during the delay, as a new check does to validateJob, sends no
        // request.
        viewModel.validateResult.postValue(repository.networkService.getValidateReferralCode(referralCode).await())

    }
}
