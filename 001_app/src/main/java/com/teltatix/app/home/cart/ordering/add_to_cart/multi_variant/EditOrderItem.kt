/*
 * Sends a new quantity for an order item through the API, awaits the reply and posts only its data
 * part, not the whole response, to the given LiveData.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.request.ProductQtyRequest
import com.teltatix.app.network.model.response.EditQtyItemResponse

internal suspend fun ChooseUnitVariantViewModel.editOrderItem(
    orderId: Int?,
    orderItemId: Int?,
    request: ProductQtyRequest,
    liveData: MutableLiveData<EditQtyItemResponse.Data>,
) {
    liveData.postValue(
        orderItemRepository.api.editOrderItem(
            orderId,
            orderItemId,
            request
        ).await().data
    )
}
