package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class AddOrUpdateOrderFeedbackSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Throws before the callback runs if value is null or not an AwanResponse.
        val result = value as AwanResponse
        callback.onSuccess(result)
    }
}
