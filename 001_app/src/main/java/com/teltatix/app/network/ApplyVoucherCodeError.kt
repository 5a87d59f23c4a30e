package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class ApplyVoucherCodeError(private val callback: ResultCallback<*>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Expects a non-null ApiError; other values throw instead of being reported.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
