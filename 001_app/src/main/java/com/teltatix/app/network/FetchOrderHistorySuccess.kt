/*
 * Adapts an untyped success value into an OrderHistoryResponse so the callback's onSuccess
 * receives a typed result.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import app.callbacks.ResultCallback

internal class FetchOrderHistorySuccess(private val callback: ResultCallback<OrderHistoryResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Throws unless value is a non-null OrderHistoryResponse.
        val result = value as OrderHistoryResponse
        // onSuccess runs only once the cast above has succeeded.
        callback.onSuccess(result)
    }
}
