/*
 * Handles a submit-order result: success hides loading and shows the response, then the delivery
 * address from the original request when it is non-null; errors go to handleError.
 */
package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.response.SubmitOrderResponse

class SubmitOrderCallback(
    val host: LoanDetailsPresenter,
    val orderRequest: OrderPlacementRequest
) : ResultCallback<SubmitOrderResponse> {

    override fun onSuccess(response: SubmitOrderResponse) {
        host.view.hideLoading()
        host.view.showSubmitOrder(response)
        orderRequest.deliveryAddress?.let {
            host.view.showDeliveryAddress(it)
        }
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
