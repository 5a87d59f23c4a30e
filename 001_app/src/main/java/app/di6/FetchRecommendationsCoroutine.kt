package app.di6

import com.teltatix.app.home.dashboard.compose.recommendation.RecommendationViewModel

internal suspend fun RecommendationViewModel.fetchRecommendations(
    categoryId: Int?,
    keyword: String,
) {
    // The values are set only after await returns. If the call throws, neither value changes.
    return this@fetchRecommendations.repository.fetchSkuRecommendations(categoryId, keyword).await().let {
        // A null data field clears the list instead of keeping the old items.
        this@fetchRecommendations._items.value = it.data?.toList() ?: emptyList()
        this@fetchRecommendations._selectedItem.value = it.metadata
    }
}
