/*
 * View model for the final cart screen: it holds the live data the screen observes and launches
 * repository calls through executeRoutine from the base view model. loadOrderItems fetches the
 * order's items and posts them, then fetches and posts recommendations in the same routine.
 * deleteDraftOrders hands its work to a continuation object.
 */
package app.cart.listeners

import androidx.lifecycle.MutableLiveData
import app.addtocart.SkuRepository
import app.callbacks.ApiError
import app.cart.orders.OrderRepository
import app.cart.ordering.OrderItemRepository
import com.teltatix.app.network.model.request.CancellationReasonRequest
import app.di20.BaseViewModel
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.coroutines.CoroutineDispatcher

class FinalCartViewModel(
    internal val orderRepository: OrderItemRepository,
    internal val skuRepository: SkuRepository,
    val cartRepository: OrderRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher){

    val orderItemsLiveData = MutableLiveData<FetchListProductItemResponse>()

    val skuRecommendationLiveData = MutableLiveData<SkuItemByNameResponse>()

    val quantityErrorLiveData = MutableLiveData<ApiError>()

    val errorCodeLiveData = MutableLiveData<String>()

    val stockLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Set to true by checkStockEligibility and reset to false by ClearStockFlagAction.
     */
    val stockEligibleLiveData = MutableLiveData<Boolean>()

    fun loadOrderItems(orderId: Int, supplierId: String?) {
        executeRoutine {
            // Requests 200 items of the order. The same order id is then reused for
            // recommendations.
            orderItemsLiveData.postValue(orderRepository.apiService.fetchOrderItems(orderId, 200, null).await())

            // Runs only after the item fetch returns, because both steps share one routine; if the
            // item fetch throws, recommendations are skipped too.
            fetchSkuRecommendationList(this@FinalCartViewModel, orderId, supplierId)
        }
    }

    fun deleteDraftOrders(draftOrderId: Int, request: CancellationReasonRequest) {
        executeRoutine { DeleteDraftOrdersContinuation(this, draftOrderId, request).invoke() }
    }
}
