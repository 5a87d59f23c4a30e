/*
 * Wraps a ResultCallback of OrderPlacementResponse as a function, so each successful
 * OrderPlacementResponse is handed unchanged to onSuccess.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.OrderPlacementResponse
import app.callbacks.ResultCallback

internal class SubmitPlaceOrderAndScheduleOnSuccess(
    private val callback: ResultCallback<OrderPlacementResponse>
) : (OrderPlacementResponse) -> Unit {
    override fun invoke(response: OrderPlacementResponse) = callback.onSuccess(response)
}
