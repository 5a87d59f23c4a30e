package com.teltatix.app.network

import app.callbacks.ResultCallback
import app.callbacks.ApiError

internal class FetchMerchantDataError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null ApiError, otherwise this cast throws.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
