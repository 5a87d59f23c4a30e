package com.teltatix.app.network

import ae.CreateTransactionRecordCallback
import cf.ApiError

internal class CreateTransactionRecordError(private val callback: CreateTransactionRecordCallback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Expects an ApiError; null or another type throws before onError.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
