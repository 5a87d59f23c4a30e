/*
 * Waits for SKU recommendations for the order and supplier, then posts them to
 * skuRecommendationLiveData.
 */
package app.cart.listeners

suspend fun fetchSkuRecommendationList(viewModel : FinalCartViewModel, orderId : Int?, supplierId : String?) {
    viewModel.apply {
        skuRepository.fetchSkuRecommendations(orderId, supplierId).await().also {
            skuRecommendationLiveData.postValue(it)
        }
    }
}
