package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionCreateResponse

internal class CreateTransactionRecordSuccess(private val callback: ResultCallback<TransactionCreateResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a non-null TransactionCreateResponse; any other value throws here.
        val result = value as TransactionCreateResponse
        callback.onSuccess(result)
    }
}
