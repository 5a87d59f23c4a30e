/*
 * Wraps a ResultCallback of SubmitApplicationDataResponse as a function, so each successful
 * SubmitApplicationDataResponse reaches onSuccess unmodified.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SubmitApplicationDataResponse

internal class SubmitDataMultipleOnSuccess(
    private val callback: ResultCallback<SubmitApplicationDataResponse>
) : (SubmitApplicationDataResponse) -> Unit {
    override fun invoke(response: SubmitApplicationDataResponse) = callback.onSuccess(response)
}
