package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class AddOrUpdateOrderFeedbackError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-ApiError p1 throws here, and onError is then skipped.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
