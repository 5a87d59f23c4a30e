package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class CreateCustomerError(
    private val callback: ResultCallback<*>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null ApiError or this cast throws.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
