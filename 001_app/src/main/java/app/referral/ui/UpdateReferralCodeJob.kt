/*
 * This suspending task sends the referral code to the update endpoint and awaits the response
 * without reading it. It then reports completion through the supplied LiveData.
 */
package app.referral.ui

import androidx.lifecycle.MutableLiveData
import app.injection.ReferralRepository
import com.teltatix.app.network.model.request.UpdateReferralCodeRequest

class UpdateReferralCodeJob(private val viewModel: ReferralCodeOnboardViewModel,
                            private val referralCode: String,  // The code to apply
                            private val resultLiveData: MutableLiveData<Boolean> // Receives true once the update call has completed
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository: ReferralRepository = viewModel.repository
        repository.networkService.updateReferralCode(
                UpdateReferralCodeRequest(referralCode)).await()
        // Reached only if await returns normally; a thrown call posts nothing, so this job never
        // posts false.
        resultLiveData.postValue(true)
    }
}
