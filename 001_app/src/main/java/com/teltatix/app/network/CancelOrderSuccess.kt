package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class CancelOrderSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The untyped result must be a non-null AwanResponse or this throws.
        val awanResponse = p1 as AwanResponse

        callback.onSuccess(awanResponse)
    }
}
