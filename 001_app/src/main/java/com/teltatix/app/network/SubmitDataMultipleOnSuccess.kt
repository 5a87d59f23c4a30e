package com.teltatix.app.network

import callback.ResponseCallback
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse

/**
 * Forwards the SubmitApplicationDataResponse to the generic ResponseCallback without changing its
 * contents.
 */
internal class SubmitDataMultipleOnSuccess(
    private val callback: ResponseCallback<SubmitApplicationDataResponse>
) : (SubmitApplicationDataResponse) -> Unit {
    override fun invoke(response: SubmitApplicationDataResponse) = callback.onSuccess(response)
}
