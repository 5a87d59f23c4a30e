package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionCreateResponse

internal class CreateTransactionRecordSuccess(private val callback: ResultCallback<TransactionCreateResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null TransactionCreateResponse; any other value throws here.
        val result = p1 as TransactionCreateResponse
        callback.onSuccess(result)
    }
}
