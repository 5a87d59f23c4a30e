/*
 * Function object that forwards a loan-details and order-list pair, the same pair type
 * LoanOrderPairCombiner builds, unchanged to the wrapped ResultCallback's onSuccess.
 */
package app.callbacks

import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

class LoanOrderPairSuccessHandler(private val callback: ResultCallback<Pair<LastLoanDetailsResponse, OrderListResponse>>) : (Pair<LastLoanDetailsResponse, OrderListResponse>) -> Unit {
    override fun invoke(result: Pair<LastLoanDetailsResponse, OrderListResponse>) {
        callback.onSuccess(result)
    }
}
