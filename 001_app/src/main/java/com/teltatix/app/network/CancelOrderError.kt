package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class CancelOrderError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Same rule as the other error handlers: value must be a non-null ApiError.
        val error = value as ApiError

        callback.onError(error)
    }
}
