/*
 * Sends a quantity edit for one order item and publishes the server's reply to the caller's
 * LiveData.
 */
package com.teltatix.app.home.cart.ordering.final_cart

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.response.EditQtyItemResponse

internal suspend fun editOrderItemCall(
    viewModel: FinalCartViewModel,
    liveData: MutableLiveData<EditQtyItemResponse>,
    orderId: Int,
    orderItemId: Int,
    request: ProductQtyRequest,
) {
    // Setting value directly requires the main thread; if await throws, liveData keeps its old
    // value.
    liveData.value = viewModel.orderItemRepository.service
        .editOrderItem(orderId, orderItemId, request)
        .await()
}
