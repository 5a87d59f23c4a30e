/*
 * Adapts order-history error handling: each ApiError it is invoked with goes, unchanged, to
 * onError of the wrapped ResultCallback.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse

class AwanApiServiceFetchOrderHistory2(private val callback: ResultCallback<OrderHistoryResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
