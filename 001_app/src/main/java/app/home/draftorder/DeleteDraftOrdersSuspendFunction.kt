/*
 * Sends one delete-draft-order request through the view model's repository network service, awaits
 * the result, and posts it to the LiveData passed in by the caller.
 */
package app.home.draftorder

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.AwanResponse

/**
 * Deletes a draft order and posts the response to [liveData].
 */
class DeleteDraftOrdersSuspendFunction(
    private val viewModel: DraftOrderDialogViewModel,
    private val orderId: Int,
    private val cancellationReasonRequest: CancellationReasonRequest,
    private val liveData: MutableLiveData<AwanResponse>
) {
    suspend fun run() {
        val response = viewModel.repository.networkService.deleteDraftOrder(
            orderId,
            cancellationReasonRequest
        ).await()
        // If await throws, this line is never reached and the LiveData keeps no value.
        liveData.postValue(response)
    }
}
