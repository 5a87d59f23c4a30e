/*
 * Applies one SKU item's quantity change to the cart's transaction records and to the matching
 * order item, then posts recomputed totals. An existing record has its units replaced while
 * keeping the sell prices set earlier, or is dropped. A new item is mapped and appended.
 */
package app.cart.ordering

import kotlinx.coroutines.Dispatchers
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ModifyAndUpdateTransactionContinuation(
    private val transactionItems: MutableList<TransactionRecordItemRequest>,
    private val item: SkuItemByNameResponse.DataItem,
    private val viewModel: MerchantAddToCartViewModel,
    private val orderItems: List<OrderItem>
) {
    suspend operator fun invoke() {
        // Runs on the IO dispatcher while holding a lock shared by every instance, so concurrent
        // edits to transactionItems and the totals built from them take effect one at a time.
        withContext(Dispatchers.IO) { cartMutex.withLock { val optionIndex = transactionItems.indexOfFirst { it.id == item.id }

        if (optionIndex != -1) {
            val mutableItem = transactionItems[optionIndex]
            // A null flag counts as not more than zero, so the record is removed in that case as
            // well.
            if (item.anyUnitQtyMoreThanZero == true) {
                mutableItem.units = item.units?.map { viewModel.transactionUnitMapper.toTransactionUnit(it) }
                    .apply {
                        // keep the sell prices already set on the request's units
                        mutableItem.units?.forEachIndexed { index, existing ->
                            this?.get(index)?.sellPrice = existing.sellPrice
                        }
                    }
            } else {
                transactionItems.removeAt(optionIndex)
            }

        } else {
            val mapper =
                viewModel.cartItemMapper.toTransactionRecord(item)
            transactionItems.add(mapper)
        }

        // The order item's index, for example 2, is what gets posted as cartItemCount, not a count
        // of items.
        val idx = orderItems.indexOfFirst { it.id == item.id }
        if (idx != -1) {
            orderItems[idx].apply {
                this.units = item.units?.map { viewModel.noteUnitMapper.toNoteUnitQuantity(it) }
            }
            viewModel.cartItemCount.postValue(idx)
        }

        viewModel.postCartTotals(transactionItems) } }
    }

    private companion object {
        /**
         * Lives in the companion object, so one lock is shared by all instances.
         */
        val cartMutex = Mutex()
    }
}
