package app.taldavik

import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel
import l00.b0_2

internal class PutSubmissionKycDataCoroutine(
    private val viewModel:  KycViewModel,
    private val request:    b0_2,
    private val id:         String,
    private val moduleName: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The argument order is request, id, moduleName, unlike putSubmission, which takes the id
        // first.
        val call = viewModel.repository.networkService.putSubmissionKycDataV2(
            request,
            id,
            moduleName
        )
        viewModel.putSubmissionKycDataResult.value = call.await()
    }
}
