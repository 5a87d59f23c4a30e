/*
 * Sits between the cached recent-items paging flow and its consumer. For each PagingData, it
 * overlays the stored transactions on the items in RECENT mode, posts fresh cart totals and
 * forwards the result.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import androidx.paging.PagingData
import androidx.paging.map
import com.teltatix.app.common.NotesAdapterType
import com.teltatix.app.network.model.OrderItem
import kotlinx.coroutines.flow.FlowCollector
import orderitem.TransactionStore

internal class RecentOrderItemsCollector(
    private val downstream: FlowCollector<PagingData<OrderItem>>,
    private val viewModel: MerchantAddToCartViewModel
) : FlowCollector<PagingData<OrderItem>> {

    override suspend fun emit(value: PagingData<OrderItem>) {
        val transactionList = TransactionStore.transactionList
        // PagingData.map is lazy, so items are transformed as their pages load, against this same
        // list reference.
        val updatedValue = value.map { item ->
            transformPagingItem(item, NotesAdapterType.RECENT, transactionList, viewModel)
        }
        viewModel.publishTransactionSummary(transactionList)
        downstream.emit(updatedValue)
    }
}
