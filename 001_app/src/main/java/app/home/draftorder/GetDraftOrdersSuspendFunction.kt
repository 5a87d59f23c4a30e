package app.home.draftorder

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

/**
 * Suspend function to get draft orders asynchronously.
 */
class GetDraftOrdersSuspendFunction(
    private val viewModel: DraftOrderDialogViewModel,
    private val pageSize: Int,
    private val page: Int,
    private val status: String,
    private val liveData: MutableLiveData<OrderDraftResponse>
) {
    suspend fun run() {
        // The arguments are passed as pageSize, status, page, which is not the order of the
        // constructor parameters.
        val response = viewModel.repository.networkService.getDraftOrderDefered(
            pageSize,
            status,
            page
        ).await()
        liveData.postValue(response)
    }
}
