package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionRecordById

internal class AddTrxRecordItemsByIdSuccess(private val callback: ResultCallback<TransactionRecordById>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Anything but a non-null TransactionRecordById throws here.
        val result = p1 as TransactionRecordById
        callback.onSuccess(result)
    }
}
