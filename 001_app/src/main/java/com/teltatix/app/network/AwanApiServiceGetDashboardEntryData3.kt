/*
 * Error side of the dashboard entry request: the callback expects the Pair result, yet only the
 * ApiError is forwarded, unchanged, to onError.
 */
package com.teltatix.app.network

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

class AwanApiServiceGetDashboardEntryData3(
    private val callback: ResultCallback<Pair<LastLoanDetailsResponse, OrderListResponse>>
) : Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
