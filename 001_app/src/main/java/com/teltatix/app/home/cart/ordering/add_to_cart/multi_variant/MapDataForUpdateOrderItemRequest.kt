/*
 * Builds a ConvertUnitAndUpdateOrderItemRequest from a chosen SKU and its units and posts it to
 * the given LiveData. The work runs on the view model's dispatcher.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import androidx.lifecycle.MutableLiveData

import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.request.ConvertUnitAndUpdateOrderItemRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse

import kotlinx.coroutines.withContext

internal suspend fun ChooseUnitVariantViewModel.mapDataForUpdateOrderItemRequest(
    skuMultiUnit: SkuItemByNameResponse.DataItem?,
    units: List<UnitsItem>?,
    liveData: MutableLiveData<ConvertUnitAndUpdateOrderItemRequest>,
) {
    // withContext suspends the caller until the mapping and the postValue on dispatcher finish.
    withContext(dispatcher) {
        // skuId is null when skuMultiUnit is null, and null units become an empty list. Each unit
        // keeps its id and qtyEntered and takes unitOfQty from its nested unitOfQuantity, or null
        // when that is absent.
        liveData.postValue(
            ConvertUnitAndUpdateOrderItemRequest(
                skuId = skuMultiUnit?.skuId,
                units = units?.map { unitData ->
                    ConvertUnitAndUpdateOrderItemRequest.UnitItem(
                        id = unitData.id,
                        unitOfQty = unitData.unitOfQuantity?.unitOfQty,
                        qtyEntered = unitData.qtyEntered
                    )
                } ?: emptyList(),
            )
        )
    }
}
