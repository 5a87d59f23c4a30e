package com.teltatix.app.network

import cf.CompletionCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class ConfirmTransactionBankAccountSuccess(private val callback: CompletionCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 is never cast, so any value, null included, reports success.
        callback.onSuccess()
    }
}
