package com.teltatix.app.network

import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import loantransaction.LoanTransactionShop.LoanTransactionCallback

/**
 * Forwards the LastLoanTransactionResponse to LoanTransactionCallback.onSuccess with no null or
 * content check.
 */
internal class SubmitLoanTransactionShopOnSuccess(
    private val callback: LoanTransactionCallback
) : (LastLoanTransactionResponse) -> Unit {
    override fun invoke(response: LastLoanTransactionResponse) = callback.onSuccess(response)
}
