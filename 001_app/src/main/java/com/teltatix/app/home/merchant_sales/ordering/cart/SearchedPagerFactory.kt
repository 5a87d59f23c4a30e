/*
 * Each call builds a new paging source over the repository's local source, passing the search
 * query as the item name and the fixed page size.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import xd.OrderItemRepository

internal class SearchedPagerFactory(
    private val repository: OrderItemRepository,
    private val pageSize: Int,
    private val query: String
) : () -> AllOrderItemPagingSource {
    override fun invoke() = AllOrderItemPagingSource(
        localSource = repository.localSource, pageSize = pageSize, itemName = query
    )
}
