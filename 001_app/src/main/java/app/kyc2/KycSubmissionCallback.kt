/*
 * Routes the module response of KycFormIdCallback's follow-up request to the screen, and hands
 * failures to the view's error handler.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanKycResponse

/**
 * Shows the KYC modules, or the form when there is no submission yet.
 */
class KycSubmissionCallback(
    private val presenter: KycPresenter
) : ResponseCallback<AwanKycResponse> {

    override fun onSuccess(response: AwanKycResponse) {
        // A null data block leaves the view untouched. A null submissionId means no submission
        // exists yet, so the form is shown instead of the modules.
        response.data?.let { data ->
            if (data.submissionId == null) {
                presenter.view.showKycForm()
            } else {
                presenter.view.showKycModule(data)
            }
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
