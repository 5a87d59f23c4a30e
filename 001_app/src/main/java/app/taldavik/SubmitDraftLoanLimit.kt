/*
 * A suspend function object: invoking it submits the stored application id and request under a
 * fixed submission label, then publishes the awaited reply to submitResult.
 */
package app.taldavik

import com.teltatix.app.stilib.data.model.request.DraftOriginationBridaBexRequest
import com.teltatix.app.stilib.ui.activity.kyc.tier.KycViewModel

class SubmitDraftLoanLimit(private val viewModel: KycViewModel, private val applicationId:String,private val request: DraftOriginationBridaBexRequest) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.submitResult.value = viewModel.repository.networkService.submitDraftLoanLimit(applicationId,
            request ,"SUBMISSION_LIMIT").await()
    }
}
