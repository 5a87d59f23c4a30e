/*
 * Sends a unit conversion update for an existing order item, which orderItemId and orderId
 * identify, then awaits the response and posts it to the caller's LiveData.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse

internal suspend fun ChooseUnitVariantViewModel.convertUnitAndUpdateOrderItem(
    request: ConvertUnitAndUpdateOrderItemRequest,
    orderItemId: Int?,
    orderId: Int?,
    liveData: MutableLiveData<ConvertUnitAndCreateOrderItemResponse>,
) {
    liveData.postValue(
        orderItemRepository.api.convertUnitAndUpdateOrderItem(
            request,
            orderItemId,
            orderId,
        ).await()
    )
}
