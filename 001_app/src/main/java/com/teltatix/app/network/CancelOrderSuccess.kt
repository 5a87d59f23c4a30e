/*
 * Converts an untyped result into an AwanResponse and reports it as success.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class CancelOrderSuccess(private val callback: ResultCallback<AwanResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null or any other type makes this cast throw.
        val awanResponse = value as AwanResponse

        callback.onSuccess(awanResponse)
    }
}
