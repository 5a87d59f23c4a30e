/*
 * Casts an untyped success value to TransactionRecordById and hands it to the callback's
 * onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.TransactionRecordById

internal class AddTrxRecordItemsByIdSuccess(private val callback: ResultCallback<TransactionRecordById>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or mismatched value throws before onSuccess runs.
        val result = value as TransactionRecordById
        callback.onSuccess(result)
    }
}
