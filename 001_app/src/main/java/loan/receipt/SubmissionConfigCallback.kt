/*
 * Receives the submission-config reply for LastLoanPresenter. Progress is hidden on either
 * outcome, and the config is forwarded only when data is non-null. An error shows nothing beyond
 * hiding progress.
 */
package loan.receipt

import com.teltatix.app.stilib.data.model.response.SubmissionConfigResponse
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback

class SubmissionConfigCallback(private val presenter: LastLoanPresenter) :
    ResponseCallback<SubmissionConfigResponse> {
    override fun onSuccess(configResponse: SubmissionConfigResponse) {
        presenter.view.hideProgress()
        configResponse.data?.let { presenter.view.showSubmissionConfig(it) }
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
    }
}
