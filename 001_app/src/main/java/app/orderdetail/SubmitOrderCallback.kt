/*
 * Result callback for order submission: on success the view first shows the submit result and then
 * hides loading, while an error goes to the view without a hideLoading call here.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SubmitOrderResponse

class SubmitOrderCallback(
    private val presenter: OrderDetailsPresenter
) : ResultCallback<SubmitOrderResponse> {
    override fun onSuccess(response: SubmitOrderResponse) {
        presenter.view.showSubmitOrderResult(response)
        presenter.view.hideLoading()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
