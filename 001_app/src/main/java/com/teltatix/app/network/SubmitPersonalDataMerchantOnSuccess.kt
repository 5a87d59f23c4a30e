/*
 * Adapts a ResultCallback of AwanResponse into a function that passes each successful AwanResponse
 * on to onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class SubmitPersonalDataMerchantOnSuccess(
    private val callback: ResultCallback<AwanResponse>
) : (AwanResponse) -> Unit {
    override fun invoke(response: AwanResponse) = callback.onSuccess(response)
}
