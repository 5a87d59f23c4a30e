/*
 * Handles an application submission. Success hides the progress and tells the view the application
 * was submitted. Failure goes straight to the view's error handler.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.SubmitApplicationDataResponse

/**
 * Submit application callback.
 */
class SubmitApplicationCallback(
    private val presenter: KycPresenter
) : ResponseCallback<SubmitApplicationDataResponse> {

    override fun onSuccess(response: SubmitApplicationDataResponse) {
        presenter.view.hideProgress()
        response.data?.loanApplicationNumber
        presenter.view.showApplicationSubmitted()
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
