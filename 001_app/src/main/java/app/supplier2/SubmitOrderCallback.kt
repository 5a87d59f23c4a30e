/*
 * Handles a SubmitOrderResponse: success hides loading and shows the submitted order, while an
 * error is reported first and loading is hidden after.
 */
package app.supplier2

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SubmitOrderResponse

class SubmitOrderCallback(private val presenter: SupplierSelectionPresenter) : ResultCallback<SubmitOrderResponse> {
    override fun onSuccess(response: SubmitOrderResponse) {
        presenter.view.hideLoading()
        presenter.view.showOrderSubmitted(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.hideLoading()
    }
}
