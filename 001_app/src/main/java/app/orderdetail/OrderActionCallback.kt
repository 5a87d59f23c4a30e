/*
 * On success it hides loading and tells the view that delivery is confirmed. On error it passes
 * the ApiError to the view's handleError.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class OrderActionCallback(val presenter: OrderDetailsPresenter) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        presenter.view.hideLoading()
        presenter.view.onDeliveryConfirmed()
    }
    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
