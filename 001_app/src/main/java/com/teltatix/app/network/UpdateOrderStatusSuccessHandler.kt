package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import order.OrderStatusCallback

/**
 * Function-type adapter; the whole AwanResponse reaches onSuccess without any unwrapping.
 */
internal class UpdateOrderStatusSuccessHandler(
    private val callback: OrderStatusCallback
) : (AwanResponse) -> Unit {

    override fun invoke(p1: AwanResponse) {
        callback.onSuccess(p1)
    }
}
