/*
 * Error side of the city keyword search: each ApiError goes, unchanged, to onError of the wrapped
 * callback.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PlacesResponse

class AwanApiServiceGetCitiesByKeyword2(private val callback: ResultCallback<PlacesResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
