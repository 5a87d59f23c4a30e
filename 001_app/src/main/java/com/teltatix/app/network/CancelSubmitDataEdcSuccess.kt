package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class CancelSubmitDataEdcSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Throws if value is null or not an AwanResponse.
        val result = value as AwanResponse
        callback.onSuccess(result)
    }
}
