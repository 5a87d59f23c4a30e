/*
 * Suspends until the repository's SKU recommendations for an order and supplier arrive, then
 * writes the returned items and metadata into the view model's state.
 */
package app.di6

import com.teltatix.app.home.dashboard.compose.recommendation.RecommendationViewModel

internal suspend fun RecommendationViewModel.fetchRecommendations(
    orderId: Int?,
    supplierId: String,
) {
    return this@fetchRecommendations.repository.fetchSkuRecommendations(orderId, supplierId).await().let {
        // A null data field gives an empty list rather than null.
        this@fetchRecommendations._items.value = it.data?.toList() ?: emptyList()
        this@fetchRecommendations._selectedItem.value = it.metadata
    }
}
