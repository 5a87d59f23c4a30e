package com.teltatix.app.network

import ac.CancelSubmitDataEdcCallback
import cf.ApiError

internal class CancelSubmitDataEdcError(private val callback: CancelSubmitDataEdcCallback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // If this cast fails, onError is never called.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
