/*
 * Prepares a paged OrderItem for display against the current cart by mutating it in place and
 * returning it. It first clears the requested and final quantities and zeroes the unit counts for
 * the current search mode. It then swaps in the units of any cart request with a matching id.
 */
package app.cart.ordering

import app.lambdas.SearchMode
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.request.TransactionRecordItemRequest

class TransactionDataMapper(
    private val viewModel: MerchantAddToCartViewModel,
    private val transactionItems: List<TransactionRecordItemRequest>,
    private val searchType: SearchMode
) {
    suspend fun transform(item: OrderItem): OrderItem {
        item.requestedQty = null
        item.finalQty = null

        // In SEARCH mode, skuId is copied from id and qtyEntered is reset; in every other mode,
        // quantity is reset instead.
        if (searchType == SearchMode.SEARCH) {
            item.skuId = item.id
            item.units?.forEach { it.qtyEntered = 0 }
        } else {
            item.units?.forEach { it.quantity = 0 }
        }

        transactionItems.forEach { transactionItem ->
            if (item.id == transactionItem.id) {
                // The loop does not stop at the first match, so if several requests share an id,
                // the last one's units are the ones kept.
                item.units = transactionItem.units?.map {
                    with(viewModel.unitQuantityMapper) { it.toNoteUnitQuantity() }
                }
            }
        }

        return item
    }
}
