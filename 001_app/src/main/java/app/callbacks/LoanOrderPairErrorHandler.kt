/*
 * Function object that passes each ApiError, unchanged, to a ResultCallback expecting the loan and
 * order list pair.
 */
package app.callbacks

import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.OrderListResponse

class LoanOrderPairErrorHandler(private val callback: ResultCallback<Pair<LastLoanDetailsResponse, OrderListResponse>>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
