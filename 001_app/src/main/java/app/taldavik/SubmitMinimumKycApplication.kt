/*
 * A suspend function object that sends the stored request model through the view model's
 * repository and writes the awaited reply into kycResponse.
 */
package app.taldavik

import com.teltatix.app.stilib.data.model.response.KycSubmitApplicationRequestModel
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

class SubmitMinimumKycApplication(private val  viewModel: KycViewModel,private val  requestModel: KycSubmitApplicationRequestModel): suspend () -> Unit {
    override suspend fun invoke() {
            viewModel.kycResponse.value=viewModel.repository.networkService.submitMinimumKycApplication(requestModel).await()
    }
}
