package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class CanceledPaymentSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a non-null AwanResponse; otherwise the cast throws.
        val result = value as AwanResponse
        callback.onSuccess(result)
    }
}
