/*
 * Sends a request that converts units and creates an order item, then awaits the response and
 * posts it unchanged to the caller's LiveData.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.request.ConvertUnitAndCreateOrderItemRequest
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse

internal suspend fun ChooseUnitVariantViewModel.convertUnitAndCreateOrderItem(
    request: ConvertUnitAndCreateOrderItemRequest,
    supplierId: String?,
    liveData: MutableLiveData<ConvertUnitAndCreateOrderItemResponse>,
) {
    liveData.postValue(
        convertUnitRepositoryProvider.repository.api
            .convertUnitAndCreateOrderItem(
                request,
                supplierId.takeUnless { it.isNullOrBlank() }
            )
            .await()
    )
}
