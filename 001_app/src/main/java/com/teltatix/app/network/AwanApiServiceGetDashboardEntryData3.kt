package com.teltatix.app.network

import api.ApiError
import api.ResponseCallback
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

/**
 * Error counterpart for the dashboard pair callback; forwards the ApiError to onError unchanged.
 */
class AwanApiServiceGetDashboardEntryData3(
    private val callback: ResponseCallback<Pair<LastLoanDetailsResponse, OrderListResponse>>
) : Function1<ApiError, Unit>
{
    override fun invoke(error: ApiError) = callback.onError(error)
}
