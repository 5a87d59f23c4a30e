/*
 * Adds an order item through the repository API, awaits the response and posts an OrderItemResult
 * built from the response data to the caller's LiveData.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.request.AddItemRequest

import results.OrderItemResult

internal suspend fun ChooseUnitVariantViewModel.addOrderItem(
    request: AddItemRequest,
    liveData: MutableLiveData<OrderItemResult>,
    changeIdFromResponse: Boolean,
) {
    val responseData = orderItemRepository.api.addOrderItem(request).await()
    val responseItem = responseData
    // This is true exactly when request.skuId is null, and it is passed first into
    // OrderItemResult.
    val newItem = request.skuId == null
    liveData.postValue(
        OrderItemResult(
            newItem,
            responseItem.data,
            changeIdFromResponse
        )
    )
}
