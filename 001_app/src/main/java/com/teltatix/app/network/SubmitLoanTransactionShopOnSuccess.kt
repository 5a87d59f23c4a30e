/*
 * Wraps a ResultCallback of LastLoanTransactionResponse as a function, so each successful
 * LastLoanTransactionResponse is passed straight to onSuccess.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import app.callbacks.ResultCallback

internal class SubmitLoanTransactionShopOnSuccess(
    private val callback: ResultCallback<LastLoanTransactionResponse>
) : (LastLoanTransactionResponse) -> Unit {
    override fun invoke(response: LastLoanTransactionResponse) = callback.onSuccess(response)
}
