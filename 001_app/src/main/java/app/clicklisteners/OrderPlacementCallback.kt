/*
 * On success hides loading and shows the placement response, then the delivery address when
 * present; errors go to handleError.
 */
package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.OrderPlacementRequest
import com.teltatix.app.network.model.response.OrderPlacementResponse

class OrderPlacementCallback(
    val host: LoanDetailsPresenter,
    val orderRequest: OrderPlacementRequest
) : ResultCallback<OrderPlacementResponse> {
    override fun onSuccess(response: OrderPlacementResponse) {
        host.view.hideLoading()
        host.view.showOrderPlacement(response)
        // The address comes from the request this callback was built with, not from the response.
        orderRequest.deliveryAddress?.let {
            host.view.showDeliveryAddress(it)
        }
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
