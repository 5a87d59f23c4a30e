package com.teltatix.app.network

import cf.ApiError
import ud.CreateCustomerCallback

internal class CreateCustomerError(
    private val callback: CreateCustomerCallback
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null ApiError or this cast throws.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
