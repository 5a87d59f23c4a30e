/*
 * Awaits the order estimate request, sending a null promo id as empty, and posts only non-null
 * data to orderEstimate.
 */
package app.coupon

suspend fun CouponViewModel.fetchOrderEstimateCoroutine(method: String, orderId: Int, promoId: String?) {
    val response = repository.networkService.getOrderEstimateDeferred(
        method = method,
        orderId = orderId,
        promoId = promoId.orEmpty()
    )
        .await()

    response.data?.let {
        orderEstimate.postValue(it)
    }
}
