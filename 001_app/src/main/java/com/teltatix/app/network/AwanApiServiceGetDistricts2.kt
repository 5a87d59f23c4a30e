package com.teltatix.app.network

import api.ApiError
import api.ResponseCallback
import com.teltatix.app.network.model.response.PlacesResponse

/**
 * Forwards a district ApiError unchanged to the callback's onError.
 */
class AwanApiServiceGetDistricts2(private val callback: ResponseCallback<PlacesResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
