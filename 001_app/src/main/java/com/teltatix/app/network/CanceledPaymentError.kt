package com.teltatix.app.network

import cf.ApiError
import qd.PaymentCancelCallback

internal class CanceledPaymentError(private val callback: PaymentCancelCallback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Expects an ApiError; null or another type throws before the callback.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
