/*
 * Works as a factory for recommendation paging sources. Each call builds a new
 * RecommendationPagingSource from the repository's apiService and dispatcher, plus the supplier,
 * order and page size fixed at construction.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart

import com.teltatix.app.home.cart.ordering.final_cart.recommendation.RecommendationPagingSource

internal class RecommendationPagerFlowAction(
    private val repository: SkuRepository,
    private val supplierId: String,
    private val orderId: Int,
    private val pageSize: Int
) : () -> RecommendationPagingSource {
    override fun invoke(): RecommendationPagingSource {
        return RecommendationPagingSource(
            repository.apiService,
            supplierId,
            orderId,
            pageSize,
            repository.dispatcher
        )
    }
}
