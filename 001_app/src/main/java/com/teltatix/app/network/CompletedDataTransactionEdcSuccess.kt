package com.teltatix.app.network

import bc.CompletedDataTransactionEdcCallback
import com.teltatix.app.network.model.response.AwanResponseV2

internal class CompletedDataTransactionEdcSuccess(private val callback: CompletedDataTransactionEdcCallback) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // This handler expects AwanResponseV2, not AwanResponse; other types throw here.
        val result = p1 as AwanResponseV2
        callback.onSuccess(result)
    }
}
