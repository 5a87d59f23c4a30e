/*
 * Reports a failure by casting the incoming value to ApiError and calling onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class CanceledPaymentError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as ApiError
        callback.onError(error)
    }
}
