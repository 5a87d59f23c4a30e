/*
 * Completes an order submission. On success it hides loading and shows the reference given at
 * construction, not anything read from the AwanResponse. On error it reports the error first and
 * then hides loading.
 */
package app.supplier2

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class OrderSubmitCallback(
    private val presenter: SupplierSelectionPresenter,
    private val orderReference: String
) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        presenter.view.hideLoading()
        presenter.view.showOrderReference(orderReference)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.hideLoading()
    }
}
