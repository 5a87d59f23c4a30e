package com.teltatix.app.network

import ac.CancelSubmitDataEdcCallback
import com.teltatix.app.network.model.response.AwanResponse

internal class CancelSubmitDataEdcSuccess(private val callback: CancelSubmitDataEdcCallback) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws if p1 is null or not an AwanResponse.
        val result = p1 as AwanResponse
        callback.onSuccess(result)
    }
}
