/*
 * Adapts a ResultCallback of any result type into an error function, and each ApiError goes to
 * onError unchanged.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class SubmitCancelOrderOnError(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
