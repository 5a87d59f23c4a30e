/*
 * Builds a new all-items paging source for one query on each call, using the repository's service
 * and pages of 10.
 */
package app.cart.ordering

class AllOrderItemPagingSourceFactory(
    private val repository: OrderItemRepository,
    private val query: String
) :
    () -> AllOrderItemPagingSource {
    override fun invoke(): AllOrderItemPagingSource {
        return AllOrderItemPagingSource(
            repository.apiService,
            10,
            query
        )
    }
}
