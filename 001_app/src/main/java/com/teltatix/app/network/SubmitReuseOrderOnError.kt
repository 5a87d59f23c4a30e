/*
 * Turns a ResultCallback of any result type into a function that forwards each ApiError to
 * onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class SubmitReuseOrderOnError(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
