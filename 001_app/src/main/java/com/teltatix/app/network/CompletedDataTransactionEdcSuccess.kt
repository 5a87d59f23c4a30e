/*
 * Casts the success value to AwanResponseV2 and delivers it through the callback's onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponseV2

internal class CompletedDataTransactionEdcSuccess(private val callback: ResultCallback<AwanResponseV2>) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast is to AwanResponseV2, so a plain AwanResponse or null throws.
        val result = value as AwanResponseV2
        callback.onSuccess(result)
    }
}
