package com.teltatix.app.network

import app.callbacks.ResultCallback

internal class ConfirmTransactionBankAccountSuccess(private val callback: ResultCallback<Unit>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value is never cast, so any value, null included, reports success.
        callback.onSuccess(Unit)
    }
}
