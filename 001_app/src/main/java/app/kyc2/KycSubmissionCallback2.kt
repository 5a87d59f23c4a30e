/*
 * Handles the submission response by saving the returned submission id in the form store and
 * showing it to the user.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanKycResponse

class KycSubmissionCallback2(
    private val presenter: KycFormPresenter
) : ResponseCallback<AwanKycResponse> {

    override fun onSuccess(response: AwanKycResponse) {
        response.data?.let {
            // A null id is stored and shown as an empty string, and null data skips both steps.
            presenter.formStore.setSubsId(it.submissionId.orEmpty())
            presenter.view.showMessage(it.submissionId.orEmpty())
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }

}
