/*
 * Builds a new recommendation paging source on each call, using the repository's network service
 * and its shared metadata LiveData.
 */
package app.addtocart

import app.cart.recommendation.RecommendationSkuPagingSource

class RecommendationPagingSourceAction(
    private val repository: SkuRepository,
    private val supplierId: String?,
    private val orderId: Int,
) : () -> RecommendationSkuPagingSource {
    override fun invoke(): RecommendationSkuPagingSource {
        return RecommendationSkuPagingSource(
            repository.networkService,
            supplierId.orEmpty(),
            orderId,
            10,
            repository.metadata
        )
    }
}
