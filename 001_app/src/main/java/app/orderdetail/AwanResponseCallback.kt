/*
 * Result callback for requests that return an AwanResponse: an error's ApiError goes to the
 * presenter's view, and success changes nothing on screen.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseCallback(
    private val presenter: OrderDetailsPresenter
) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
