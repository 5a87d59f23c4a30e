/*
 * Loads an order's items and then its SKU recommendation, storing each result on the view model in
 * that order.
 */
package com.teltatix.app.home.cart.ordering.final_cart

internal suspend fun getOrderItemsCall(
    viewModel: FinalCartViewModel,
    orderId: Int,
    size: Int,
    supplierId: String,
) {
    viewModel.orderItems.value = viewModel.orderItemRepository.service.fetchOrderItems(orderId, size, null).await()
    // This runs only after the items await returns, so a failure there leaves skuRecommendation
    // untouched.
    val details = viewModel.skuRepository.fetchSkuItemByName(orderId, supplierId).await()
    viewModel.skuRecommendation.value = details
}
