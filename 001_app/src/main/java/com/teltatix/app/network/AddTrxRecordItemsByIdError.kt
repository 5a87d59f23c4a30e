package com.teltatix.app.network

import app.callbacks.ResultCallback
import app.callbacks.ApiError

internal class AddTrxRecordItemsByIdError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a non-null ApiError, otherwise this cast throws.
        val error = value as ApiError
        callback.onError(error)
    }
}
