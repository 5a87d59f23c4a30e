package com.teltatix.app.network

import ae.AddTrxRecordItemsCallback
import cf.ApiError

internal class AddTrxRecordItemsByIdError(private val callback: AddTrxRecordItemsCallback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null ApiError, otherwise this cast throws.
        val error = p1 as ApiError
        callback.onError(error)
    }
}
