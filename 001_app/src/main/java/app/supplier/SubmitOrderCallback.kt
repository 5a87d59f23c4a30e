/*
 * Forwards a submit-order result to the supplier list view: success hides progress, then shows the
 * response; failure reports the error, then hides progress.
 */
package app.supplier

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.SubmitOrderResponse

class SubmitOrderCallback(private val presenter: SupplierListPresenter) : ResponseCallback<SubmitOrderResponse> {
    override fun onSuccess(response: SubmitOrderResponse) {
        presenter.view.hideProgress()
        presenter.view.showSubmitOrderResult(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
        presenter.view.hideProgress()
    }
}
