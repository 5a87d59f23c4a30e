/*
 * Feeds the view model's paged orders into the adapter; collectLatest cancels a still-running
 * submitData when new PagingData arrives. run suspends until its coroutine is cancelled, because
 * the filter stream never completes.
 */
package app.cart.orders

import androidx.paging.PagingData
import com.teltatix.app.network.model.Order
import kotlinx.coroutines.flow.collectLatest

class UpdateAdapterCoroutine(
    private val fragment: com.teltatix.app.home.cart.v3.OrderListFragment,
    private val adapter: OrderListAdapter?
) {
    private class SubmitAdapterCoroutine(private val adapter: OrderListAdapter?) {
        suspend fun submit(item: PagingData<Order>) {
            adapter?.submitData(item)
        }
    }

    suspend fun run() {
        fragment.viewModel.orders.collectLatest(SubmitAdapterCoroutine(adapter)::submit)
    }
}
