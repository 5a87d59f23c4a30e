package com.teltatix.app.network

import callbacks.ApiError
import order.OrderStatusCallback

/**
 * Function-type adapter that hands each ApiError straight to the callback's onError.
 */
internal class UpdateOrderStatusErrorHandler(
    private val callback: OrderStatusCallback
) : (ApiError) -> Unit {

    override fun invoke(p1: ApiError) {
        callback.onError(p1)
    }
}
