/*
 * Sends the origination request for the given id with the module name VERFICATION_PAYMENTDATA
 * through putSubmission, then stores the awaited response in viewModel.submitResult; any failure
 * from await propagates to the caller.
 */
package app.taldavik

import com.teltatix.app.stilib.data.model.request.KycOriginationBridaBexRequest
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

internal class PutSubmissionCoroutine(
    private val viewModel:      KycViewModel,
    private val id:             String,
    private val originationReq: KycOriginationBridaBexRequest
) : suspend () -> Unit {
    override suspend fun invoke() {
        val call = viewModel.repository.networkService.putSubmission(
            id,
            originationReq,
            "VERFICATION_PAYMENTDATA"
        )
        viewModel.submitResult.value = call.await()
    }
}
