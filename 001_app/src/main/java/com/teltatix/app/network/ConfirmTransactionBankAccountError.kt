package com.teltatix.app.network

import cf.ApiError
import cf.CompletionCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class ConfirmTransactionBankAccountError(private val callback: CompletionCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Unlike the success handler, this one requires p1 to be an ApiError.
        val error = p1 as ApiError

        callback.onError(error)
    }
}
