/*
 * Success side of customer loading: each CustomersResponse is passed, unchanged, to onSuccess of
 * the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.CustomersResponse

class AwanApiServiceGetCustomers1(private val callback: ResultCallback<CustomersResponse>) :
    Function1<CustomersResponse, Unit>
{
    override fun invoke(response: CustomersResponse) = callback.onSuccess(response)
}
