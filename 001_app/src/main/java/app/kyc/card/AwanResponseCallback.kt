/*
 * Reports the result of the personal-data submit to the presenter's view: success hides the
 * progress indicator and shows the success state, while errors go to handleError.
 */
package app.kyc.card

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse

internal class AwanResponseCallback(
    private val presenter: KycCardPresenter,
): ResponseCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
        presenter.view.hideProgress()
        presenter.view.showSubmitSuccess()
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
