/*
 * Creates a new recent-orders paging source on each call from the repository's service, with pages
 * of 10.
 */
package app.cart.ordering

class RecentOrderItemPagingSourceFactory(private val repository: OrderItemRepository) :
    () -> RecentOrderItemPagingSource {
    override fun invoke(): RecentOrderItemPagingSource {
        return RecentOrderItemPagingSource(
            repository.apiService,
            10
        )
    }
}
