package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ActionCallback

internal class SubmitLoanTransactionShopConfirmOnSuccess(
    private val callback: ActionCallback<AwanResponse>
) : (AwanResponse) -> Unit {
    /**
     * The AwanResponse is discarded, because ActionCallback.onSuccess takes no
     * arguments.
     */
    override fun invoke(response: AwanResponse) = callback.onSuccess()
}
