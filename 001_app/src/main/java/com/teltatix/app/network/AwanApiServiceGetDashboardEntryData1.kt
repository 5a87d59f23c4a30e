/*
 * Stateless singleton that merges the last-loan details and the order list into one Pair, with the
 * loan response as first and orders as second.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

object AwanApiServiceGetDashboardEntryData1 :
    Function2<LastLoanDetailsResponse, OrderListResponse, Pair<LastLoanDetailsResponse, OrderListResponse>>
{
    override fun invoke(
        loanResponse: LastLoanDetailsResponse,
        orderResponse: OrderListResponse
    ): Pair<LastLoanDetailsResponse, OrderListResponse> {
        // Neither argument is copied or checked, so the Pair holds exactly the two objects given,
        // in that order.
        return Pair(loanResponse, orderResponse)
    }
}
