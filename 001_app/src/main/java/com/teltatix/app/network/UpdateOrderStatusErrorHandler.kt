/*
 * Wraps a result callback as a function that passes each ApiError unchanged to its onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback

internal class UpdateOrderStatusErrorHandler(
    private val callback: ResultCallback<*>
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
