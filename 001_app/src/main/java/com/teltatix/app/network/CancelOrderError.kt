package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class CancelOrderError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Same rule as the other error handlers: p1 must be a non-null ApiError.
        val error = p1 as ApiError

        callback.onError(error)
    }
}
