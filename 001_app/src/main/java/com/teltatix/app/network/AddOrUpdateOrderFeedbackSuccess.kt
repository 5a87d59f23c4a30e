package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class AddOrUpdateOrderFeedbackSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws before the callback runs if p1 is null or not an AwanResponse.
        val result = p1 as AwanResponse
        callback.onSuccess(result)
    }
}
