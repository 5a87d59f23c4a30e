package com.teltatix.app.network

import callback.ApiError
import loantransaction.LoanTransactionShop.LoanTransactionCallback

/**
 * Passes the ApiError to LoanTransactionCallback.onError as received, and nothing else.
 */
internal class SubmitLoanTransactionShopOnError(
    private val callback: LoanTransactionCallback
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
