package com.teltatix.app.network

import api.ApiError
import api.ResponseCallback
import com.teltatix.app.network.model.response.CustomersResponse

/**
 * Forwards a customer list ApiError unchanged to the callback's onError.
 */
class AwanApiServiceGetCustomers2(private val callback: ResponseCallback<CustomersResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
