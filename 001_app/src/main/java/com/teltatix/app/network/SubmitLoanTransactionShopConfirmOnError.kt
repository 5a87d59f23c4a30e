/*
 * Adapts an ActionCallback of AwanResponse to an error function, and each ApiError is forwarded as
 * is to onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ActionCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class SubmitLoanTransactionShopConfirmOnError(
    private val callback: ActionCallback<AwanResponse>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
