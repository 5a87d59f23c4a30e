/*
 * Uploads the KYC data body for the given id and module through putSubmissionKycDataV2 and
 * publishes the awaited response in viewModel.awanResponse.
 */
package app.taldavik

import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel
import okhttp3.RequestBody

internal class PutSubmissionKycDataCoroutine(
    private val viewModel:  KycViewModel,
    private val request:    RequestBody,
    private val id:         String,
    private val moduleName: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val call = viewModel.repository.networkService.putSubmissionKycDataV2(
            request,
            id,
            moduleName
        )
        viewModel.awanResponse.value = call.await()
    }
}
