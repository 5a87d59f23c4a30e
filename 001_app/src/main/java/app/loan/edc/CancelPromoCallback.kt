/*
 * Hides progress on any outcome. On success it hands the whole CancelPromoResponse to
 * showCancelResponse, and on error it shows nothing more.
 */
package app.loan.edc

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.CancelPromoResponse

class CancelPromoCallback constructor(
    private val presenter: LoanEdcPresenter
) : ResponseCallback<CancelPromoResponse> {

    override fun onSuccess(awanResponse: CancelPromoResponse) {
        presenter.view.hideProgress()
        presenter.view.showCancelResponse(awanResponse)
    }

    override fun onError(networkError: NetworkError) {
        presenter.view.hideProgress()
    }
}
