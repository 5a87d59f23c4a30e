/*
 * Success side of district loading: each PlacesResponse it receives goes, unchanged, to onSuccess
 * of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PlacesResponse

class AwanApiServiceGetDistricts1(private val callback: ResultCallback<PlacesResponse>) :
    Function1<PlacesResponse, Unit>
{
    override fun invoke(response: PlacesResponse) = callback.onSuccess(response)
}
