package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class ConfirmTransactionBankAccountError(private val callback: ResultCallback<Unit>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Unlike the success handler, this one requires p1 to be an ApiError.
        val error = p1 as ApiError

        callback.onError(error)
    }
}
