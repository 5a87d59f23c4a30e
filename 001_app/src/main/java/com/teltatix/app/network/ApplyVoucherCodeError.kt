/*
 * Casts an untyped failure value to ApiError and reports it through the callback's onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class ApplyVoucherCodeError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as ApiError
        callback.onError(error)
    }
}
