/*
 * Result callback for a refresh returning AwanResponse: success hides both the loading and
 * progress indicators, and an error goes to the view, hiding neither.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class RefreshCallback(
    private val presenter: OrderDetailsPresenter
) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        presenter.view.hideLoading()
        presenter.view.hideProgress()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
