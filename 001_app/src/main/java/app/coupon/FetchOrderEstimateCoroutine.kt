package app.coupon

/**
 * Waits for the deferred repository call; this suspends until the estimate request finishes.
 */
suspend fun CouponViewModel.fetchOrderEstimateCoroutine(method: String, merchantId: Int, code: String?) {
    val response = repository.getOrderEstimateDeferred(
        method = method,
        merchantId = merchantId,
        code = code
    )
        .await()

    // A null data payload leaves the previous estimate in place.
    response.data?.let {
        orderEstimate.value = it
    }
}
