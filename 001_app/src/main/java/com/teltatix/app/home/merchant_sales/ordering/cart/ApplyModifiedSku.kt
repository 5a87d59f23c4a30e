/*
 * Merges one edited SKU into the cart's transaction records and the displayed list, then
 * republishes the cart totals. Callers reach it through modifyAndUpdateTransactionFrom, whose
 * mutex runs these edits to the shared list one at a time.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import com.teltatix.app.network.model.NoteUnitQuantity
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse

internal fun MerchantAddToCartViewModel.applyModifiedSku(
    transactionList: MutableList<TransactionRecordItemRequest>,
    modifiedSku: SkuItemByNameResponse.DataItem,
    currentList: List<OrderItem>
) {
    val index = transactionList.indexOfFirst { modifiedSku.id == it.id }
    if (index != -1) {
        transactionList[index].also {
            // A null or false flag counts as no quantity, so the record is removed rather than
            // kept with empty units.
            if (modifiedSku.anyUnitQtyMoreThanZero == true) {
                val units = modifiedSku.units?.map { unit -> transactionUnitMapper.map(unit) }

                val tempUnits = it.units

                // Keeps the sell prices already set on the existing transaction units
                if (tempUnits != null && units != null) {
                    // Sell prices pair up by position, so the old unit at index 1 passes its price
                    // to the new unit at index 1.
                    tempUnits.forEachIndexed { unitIndex, unitQuantity ->
                        units[unitIndex].sellPrice = unitQuantity.sellPrice
                    }
                }
                it.units = units
            } else {
                transactionList.removeAt(index)
            }
        }
    } else {
        // A SKU not yet in the list is appended as a new record whatever its quantities.
        transactionList.add(
            transactionRecordMapper.map(modifiedSku)
        )
    }

    val currentItemIndex = currentList.indexOfFirst { modifiedSku.id == it.id }
    if (currentItemIndex != -1) {
        currentList[currentItemIndex].also {
            it.units = modifiedSku.units?.map { unit -> noteUnitMapper.s(unit) } as? ArrayList<NoteUnitQuantity>
            // A position is posted only when the SKU is found in currentList; otherwise
            // updatedItemPosition is left unchanged.
            updatedItemPosition.postValue(currentItemIndex)
        }
    }

    publishTransactionSummary(transactionList)
}
