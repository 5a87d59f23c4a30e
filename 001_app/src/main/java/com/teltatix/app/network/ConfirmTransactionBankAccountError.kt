package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class ConfirmTransactionBankAccountError(private val callback: ResultCallback<Unit>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Unlike the success handler, this one requires value to be an ApiError.
        val error = value as ApiError

        callback.onError(error)
    }
}
