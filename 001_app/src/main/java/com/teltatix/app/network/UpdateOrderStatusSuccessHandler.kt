/*
 * A function that forwards each AwanResponse, unchanged, to the wrapped callback's onSuccess,
 * which must be typed for AwanResponse.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.AwanResponse
import app.callbacks.ResultCallback

internal class UpdateOrderStatusSuccessHandler(
    private val callback: ResultCallback<AwanResponse>
) : (AwanResponse) -> Unit {

    override fun invoke(response: AwanResponse) {
        callback.onSuccess(response)
    }
}
