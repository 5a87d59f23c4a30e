/*
 * Prepares one paged item for display by clearing its quantities. When a stored transaction has
 * the same id, it also replaces the item's units with that transaction's units. The item is
 * changed in place and returned.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import com.teltatix.app.common.NotesAdapterType
import com.teltatix.app.network.model.NoteUnitQuantity
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.request.TransactionRecordItemRequest

internal fun transformPagingItem(
    item: OrderItem,
    type: NotesAdapterType,
    existing: List<TransactionRecordItemRequest>,
    viewModel: MerchantAddToCartViewModel
): OrderItem {
    item.finalQty = null
    item.requestedQty = null

    // SEARCH clears qtyEntered and copies id into skuId. Any other type clears quantity instead.
    if (type == NotesAdapterType.SEARCH) {
        item.skuId = item.id

        item.units?.forEach { unit ->
            unit.qtyEntered = 0
        }
    } else {
        item.units?.forEach { unit ->
            unit.quantity = 0
        }
    }

    // Every matching record overwrites units, so with duplicate ids the last one wins. With no
    // match, the zeroed units stay.
    for (trRecordItem in existing) {
        if (item.id != trRecordItem.id) continue

        item.units = trRecordItem.units?.map { unit ->
            viewModel.unitQuantityMapper.map(unit)
        } as? ArrayList<NoteUnitQuantity>
    }
    return item
}
