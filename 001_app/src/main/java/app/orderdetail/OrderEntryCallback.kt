/*
 * Result callback for the order-entry request: a non-null data payload goes to the view, a null
 * payload is ignored, and errors go to the view.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.OrderEntryResponse

class OrderEntryCallback(
    private val presenter: OrderDetailsPresenter
) : ResultCallback<OrderEntryResponse> {
    override fun onSuccess(response: OrderEntryResponse) {
        response.data?.let { presenter.view.showOrderEntry(it) }
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
