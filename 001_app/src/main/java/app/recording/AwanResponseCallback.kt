/*
 * Forwards the result of a request returning AwanResponse to the presenter's view: success reports
 * completion, while failure hides the loading state and passes the error on.
 */
package app.recording

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseCallback(
    private val presenter: RecordingPresenter
) : ResultCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        presenter.view.onRequestSucceeded()
    }

    override fun onError(error: ApiError) {
        presenter.view.hideLoading()
        presenter.view.handleError(error)
    }
}
