/*
 * Handles the draft request of the KYC screen: both outcomes hide the progress first, then the
 * presenter's view shows either the draft or the error's message text.
 */
package app.kyc2

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.DraftOriginationBridaBexResponse

/**
 * Draft load callback.
 */
class DraftLoadCallback(
    private val presenter: KycPresenter
) : ResponseCallback<DraftOriginationBridaBexResponse> {

    override fun onSuccess(response: DraftOriginationBridaBexResponse) {
        presenter.view.hideProgress()
        presenter.view.showDraft(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(error.errorMessage())
    }
}
