package app.coupon

/**
 * Waits for the deferred repository call; this suspends until the estimate request finishes.
 */
suspend fun CouponViewModel.fetchOrderEstimateCoroutine(method: String, merchantId: Int, code: String?) {
    val response = repository.networkService.getOrderEstimateDeferred(
        method = method,
        orderId = merchantId,
        promoId = code.orEmpty()
    )
        .await()

    // A null data payload leaves the previous estimate in place.
    response.data?.let {
        orderEstimate.postValue(it)
    }
}
