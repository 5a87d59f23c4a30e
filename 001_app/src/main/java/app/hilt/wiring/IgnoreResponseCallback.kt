/*
 * Result callback that drops a successful response unread; only errors have an effect, and they
 * are passed on to the presenter's view.
 */
package app.hilt.wiring

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class IgnoreResponseCallback(
    private val presenter: HomePresenter
) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        // Do nothing
    }

    override fun onError(error: ApiError) = presenter.view.handleError(error)
}
