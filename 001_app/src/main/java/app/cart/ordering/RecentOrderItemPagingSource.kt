/*
 * Fetches one page of recent orders, hands that page to the inherited page cache with a cap of
 * 250, and returns the items together with the reported total.
 */
package app.cart.ordering

import app.paging.IndexedPagingSource

import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.OrderItem


class RecentOrderItemPagingSource(
    private val networkService: AwanNetworkService,
    pageSize: Int,
) : IndexedPagingSource<Int, OrderItem>(pageSize) {

    override suspend fun fetchPage(page: Int): Pair<List<OrderItem>?, Int?> {
        return networkService.fetchRecentOrdersPaged(page, pageSize).await()
            .run {
                val items = this.data

                pageCache.put(page, items, pageSize, 250)

                val meta = this.metadata

                // Recent orders are listed up to 250 items.
                val total = meta?.totalElements ?: 0
                // A reported total of 400 becomes 250, a total of 120 stays 120, and missing
                // metadata gives 0.
                val limited = if (total > 250) 250 else total

                Pair(items, limited)
            }
    }

}
