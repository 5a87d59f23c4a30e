/*
 * Error side of the EDC supplier request: each ApiError it receives is forwarded, unchanged, to
 * the wrapped callback's onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SuppliersListResponse

class AwanApiServiceGetAllSuppliersHasEdc2(private val callback: ResultCallback<SuppliersListResponse>) :
    Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
