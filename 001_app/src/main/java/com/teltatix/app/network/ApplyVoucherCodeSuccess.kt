/*
 * Casts an untyped success value to ApplyVoucherResponse and passes it to the callback's
 * onSuccess.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.ApplyVoucherResponse
import app.callbacks.ResultCallback

internal class ApplyVoucherCodeSuccess(private val callback: ResultCallback<ApplyVoucherResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or mismatched value throws here.
        val response = value as ApplyVoucherResponse
        callback.onSuccess(response)
    }
}
