/*
 * Edits one order item's quantity through the order repository's API service, then publishes the
 * awaited response to the supplied LiveData.
 */
package app.cart.listeners

import androidx.lifecycle.MutableLiveData
import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.response.EditQtyItemResponse

class EditOrderItemContinuation(
    private val editQtyItemResponseLiveData: MutableLiveData<EditQtyItemResponse>,
    private val viewModel: FinalCartViewModel,
    private val orderId: Int,
    private val orderItemId: Int,
    private val productQtyRequest: ProductQtyRequest
) {
    suspend operator fun invoke() {
        val result = viewModel.orderRepository.apiService.editOrderItem(
            orderId,
            orderItemId,
            productQtyRequest
        ).await()
        // postValue can be called from any thread and delivers the value to observers later on the
        // main thread.
        editQtyItemResponseLiveData.postValue(result)
    }
}
