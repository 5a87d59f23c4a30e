/*
 * Forwards each ApiError to a ResultCallback of any result type, and since only onError is called,
 * the star projection is enough.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class SubmitCancelOrderV2OnError(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
