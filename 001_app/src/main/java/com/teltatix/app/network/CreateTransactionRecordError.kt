/*
 * Casts an untyped failure value to ApiError and hands it to the callback's onError.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import app.callbacks.ApiError

internal class CreateTransactionRecordError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as ApiError
        callback.onError(error)
    }
}
