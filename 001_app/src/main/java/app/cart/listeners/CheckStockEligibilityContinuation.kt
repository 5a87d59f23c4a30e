/*
 * Suspending step that waits for the order's stock availability check and then posts true to the
 * given live data.
 */
package app.cart.listeners

import androidx.lifecycle.MutableLiveData

suspend fun checkStockEligibility(
    viewModel : FinalCartViewModel,
    orderId : Int,
    stockEligibleLiveData : MutableLiveData<Boolean>
) {
    viewModel.apply {
        skuRepository.networkService
            .checkStockAvailabilityByOrderIdDeferred(orderId).await()

        stockEligibleLiveData.postValue(true)
    }
}
