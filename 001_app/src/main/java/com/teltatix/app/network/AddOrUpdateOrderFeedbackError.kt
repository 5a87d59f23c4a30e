package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class AddOrUpdateOrderFeedbackError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-ApiError value throws here, and onError is then skipped.
        val error = value as ApiError
        callback.onError(error)
    }
}
