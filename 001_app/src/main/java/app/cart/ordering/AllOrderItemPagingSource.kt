/*
 * Fetches one page of order items that match the query and returns the items paired with the total
 * element count from the metadata, which is null when metadata is missing.
 */
package app.cart.ordering

import app.paging.IndexedPagingSource

import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.OrderItem


class AllOrderItemPagingSource(
    private val networkService: AwanNetworkService,
    pageSize: Int,
    private val query: String,
) : IndexedPagingSource<Int, OrderItem>(pageSize) {
    override suspend fun fetchPage(page: Int): Pair<List<OrderItem>?, Int?> {
        return networkService.getAllOrderItems(query, pageSize, page)
            .await().run {
                Pair(this.data, this@run.metadata?.totalElements)
            }
    }
}
