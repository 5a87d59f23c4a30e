package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class CreateCustomerError(
    private val callback: ResultCallback<*>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a non-null ApiError or this cast throws.
        val error = value as ApiError
        callback.onError(error)
    }
}
