package com.teltatix.app.network

import com.teltatix.app.network.model.response.cart.OrderHistoryResponse
import app.callbacks.ResultCallback

internal class FetchOrderHistorySuccess(private val callback: ResultCallback<OrderHistoryResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws unless p1 is a non-null OrderHistoryResponse.
        val result = p1 as OrderHistoryResponse
        callback.onSuccess(result)
    }
}
