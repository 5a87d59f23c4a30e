package app.cart.listeners

/**
 * Assigns LiveData.value directly, so this must run on the main thread.
 */
suspend fun fetchSkuRecommendationList(viewModel : FinalCartViewModel, page : Int?, skuName : String?) {
    viewModel.apply {
        skuRepository.fetchSkuRecommendations(page, skuName).await().also {
            skuRecommendationLiveData.postValue(it)
        }
    }
}
