/*
 * Completes a number-change call for the presenter's view. The response is typed Any and is never
 * read, so onNumberChanged gets the original request that was sent.
 */
package app.changenumber

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.request.ChangeNumberRequest

class ChangeNumberCallback(
    private val presenter: ChangeNumberPresenter,
    private val request: ChangeNumberRequest,
) : ResultCallback<Any> {
    override fun onSuccess(response: Any) {
        presenter.view.hideLoading()
        presenter.view.onNumberChanged(request)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.setLoading(true)
    }
}
