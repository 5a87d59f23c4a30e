/*
 * Fetches an order item by orderId and orderItemId and posts the first entry of the response's
 * data list. It posts null when that list is null or empty.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.response.FetchListProductItemResponse

internal suspend fun ChooseUnitVariantViewModel.getOrderItem(
    orderItemId: String?,
    orderId: Int?,
    liveData: MutableLiveData<FetchListProductItemResponse.DataItem?>,
) {
    liveData.postValue(
        orderItemRepository.api.getOrderItem(
            orderId,
            orderItemId
        ).await().data?.firstOrNull()
    )
}
