/*
 * Success side of the dashboard entry request: a Pair of loan details and order list, shaped like
 * AwanApiServiceGetDashboardEntryData1's result, goes whole to onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

class AwanApiServiceGetDashboardEntryData2(
    private val callback: ResultCallback<Pair<LastLoanDetailsResponse, OrderListResponse>>
) : Function1<Pair<LastLoanDetailsResponse, OrderListResponse>, Unit>
{
    override fun invoke(result: Pair<LastLoanDetailsResponse, OrderListResponse>) = callback.onSuccess(result)
}
