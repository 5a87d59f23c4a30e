/*
 * Casts an untyped success value to CreateCustomerResponse and passes it to the callback's
 * onSuccess.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.CreateCustomerResponse
import app.callbacks.ResultCallback

internal class CreateCustomerSuccess(private val callback: ResultCallback<CreateCustomerResponse>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null or any other type throws before onSuccess.
        val result = value as CreateCustomerResponse
        callback.onSuccess(result)
    }
}
