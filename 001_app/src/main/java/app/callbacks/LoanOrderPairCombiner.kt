/*
 * Stateless two-argument function that pairs a last-loan details response with an order list
 * response, loan first and order list second, so both results travel as one value.
 */
package app.callbacks

import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

object LoanOrderPairCombiner : (LastLoanDetailsResponse, OrderListResponse) -> Pair<LastLoanDetailsResponse, OrderListResponse> {
    override fun invoke(loanResponse: LastLoanDetailsResponse, orderResponse: OrderListResponse) = Pair(loanResponse, orderResponse)
}
