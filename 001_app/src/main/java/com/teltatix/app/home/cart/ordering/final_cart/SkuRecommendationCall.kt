/*
 * Fetches the SKU recommendation for an order and supplier, either of which may be null, into the
 * view model.
 */
package com.teltatix.app.home.cart.ordering.final_cart

internal suspend fun fetchSkuRecommendation(
    viewModel: FinalCartViewModel,
    orderId: Int?,
    supplierId: String?,
) {
    viewModel.skuRecommendation.value = viewModel.skuRepository.fetchSkuItemByName(orderId, supplierId).await()
}
