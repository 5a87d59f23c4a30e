/*
 * Handles the order estimate result: success hides loading and shows the estimate with the method
 * given at construction; errors go to handleError.
 */
package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.OrderEstimateResponse

class OrderEstimateCallback(
    val host: LoanDetailsPresenter,
    val method: String
) : ResultCallback<OrderEstimateResponse> {
    override fun onSuccess(response: OrderEstimateResponse) {
        host.view.hideLoading()
        host.view.showOrderEstimate(response, method)
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
