package app.home.draftorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.orders.OrderRepository
import com.teltatix.app.base.BaseViewModel
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.network.model.request.CancellationReasonRequest
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

/**
 * ViewModel for [DraftOrderDialog].
 *
 * The network calls are made by [GetDraftOrdersSuspendFunction] and [DeleteDraftOrdersSuspendFunction].
 */
class DraftOrderDialogViewModel(
    val repository: OrderRepository
) : BaseViewModel() {

    /** Each call returns a new LiveData that gets the page once it arrives. */
    fun getDraftOrders(pageSize: Int, page: Int, status: String): LiveData<OrderDraftResponse> {
        val liveData = MutableLiveData<OrderDraftResponse>()
        executeRoutine { GetDraftOrdersSuspendFunction(this, pageSize, page, status, liveData).run() }
        return liveData
    }

    fun deleteDraftOrder(orderId: Int, request: CancellationReasonRequest): LiveData<AwanResponse> {
        val liveData = MutableLiveData<AwanResponse>()
        executeRoutine { DeleteDraftOrdersSuspendFunction(this, orderId, request, liveData).run() }
        return liveData
    }
}
