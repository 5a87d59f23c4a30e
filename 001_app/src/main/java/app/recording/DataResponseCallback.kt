/*
 * Reports an upload result to the view: success is forwarded as is, while on failure the error is
 * handled before the loading state is hidden.
 */
package app.recording

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.DataResponse

class DataResponseCallback(
    private val presenter: RecordingPresenter
) : ResultCallback<DataResponse<String>> {
    override fun onSuccess(response: DataResponse<String>) {
        presenter.view.onUploadSuccess()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
        presenter.view.hideLoading()
    }
}
