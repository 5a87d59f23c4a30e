/*
 * Each call builds a new recent order items paging source over the repository's local source with
 * the fixed page size.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import xd.OrderItemRepository

internal class RecentPagerFactory(
    private val repository: OrderItemRepository,
    private val pageSize: Int
) : () -> RecentOrderItemPagingSource {
    override fun invoke() = RecentOrderItemPagingSource(
        localSource = repository.localSource, pageSize = pageSize
    )
}
