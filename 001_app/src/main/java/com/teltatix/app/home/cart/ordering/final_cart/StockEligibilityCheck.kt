/*
 * Asks the server to check stock for an order and sets liveData to true when that call completes.
 */
package com.teltatix.app.home.cart.ordering.final_cart

import androidx.lifecycle.MutableLiveData

internal suspend fun checkStockEligibility(
    viewModel: FinalCartViewModel,
    orderId: Int,
    liveData: MutableLiveData<Boolean>,
) {
    // The response is ignored, and only a throw from await stops liveData from becoming true.
    viewModel.skuRepository.service.checkStockAvailabilityByOrderIdDeferred(orderId).await()
    liveData.value = true
}
