package com.teltatix.app.network

import com.teltatix.app.network.model.response.CreateCustomerResponse
import app.callbacks.ResultCallback

internal class CreateCustomerSuccess(private val callback: ResultCallback<CreateCustomerResponse>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws on null or anything other than a CreateCustomerResponse.
        val result = p1 as CreateCustomerResponse
        callback.onSuccess(result)
    }
}
