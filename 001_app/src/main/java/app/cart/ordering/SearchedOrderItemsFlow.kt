/*
 * Wraps a collector so that each PagingData of order items is mapped in SEARCH mode against the
 * shared selected items, and cart totals are posted before the data is forwarded upstream.
 */
package app.cart.ordering

import androidx.paging.PagingData
import androidx.paging.map
import com.teltatix.app.network.model.OrderItem
import kotlinx.coroutines.flow.FlowCollector
import app.lambdas.SearchMode

class SearchedOrderItemsFlow<T>(
    private val upstream: FlowCollector<T>,
    private val viewModel: MerchantAddToCartViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result =
            (value as PagingData<OrderItem>).map(TransactionDataMapper(
                viewModel, SelectedOrderItems.selectedItems, SearchMode.SEARCH)::transform)

        viewModel.postCartTotals(SelectedOrderItems.selectedItems)
        upstream.emit(result as T)
    }
}
