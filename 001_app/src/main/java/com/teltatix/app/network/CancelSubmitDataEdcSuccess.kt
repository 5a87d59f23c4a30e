package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class CancelSubmitDataEdcSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws if p1 is null or not an AwanResponse.
        val result = p1 as AwanResponse
        callback.onSuccess(result)
    }
}
