package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class SubmitLoanTransactionShopConfirmOnSuccess(
    private val callback: ResultCallback<AwanResponse>
) : (AwanResponse) -> Unit {
    /**
     * The AwanResponse is discarded, because PrivyTransactionCallback.onSuccess here takes no
     * arguments.
     */
    override fun invoke(response: AwanResponse) = callback.onSuccess()
}
