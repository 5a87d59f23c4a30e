/*
 * Mirrors the recent-items collector for search results. Each PagingData has its items transformed
 * in SEARCH mode against the stored transactions, the cart totals are posted, and the mapped data
 * is passed downstream.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import androidx.paging.PagingData
import androidx.paging.map
import com.teltatix.app.common.NotesAdapterType
import com.teltatix.app.network.model.OrderItem
import kotlinx.coroutines.flow.FlowCollector
import orderitem.TransactionStore

internal class SearchedOrderItemsCollector(
    private val downstream: FlowCollector<PagingData<OrderItem>>,
    private val viewModel: MerchantAddToCartViewModel
) : FlowCollector<PagingData<OrderItem>> {
    override suspend fun emit(value: PagingData<OrderItem>) {
        val transactionList = TransactionStore.transactionList
        val updatedValue = value.map { item ->
            transformPagingItem(item, NotesAdapterType.SEARCH, transactionList, viewModel)
        }

        // Totals are posted once per PagingData, before downstream has transformed any of its
        // items.
        viewModel.publishTransactionSummary(transactionList)
        downstream.emit(updatedValue)
    }
}
