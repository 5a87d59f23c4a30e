package com.teltatix.app.network

import cf.ApiError
import ub.VoucherCallbacks.ApplyVoucherCallback

internal class ApplyVoucherCodeError(private val callback: ApplyVoucherCallback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Expects a non-null ApiError; other values throw instead of being reported.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
