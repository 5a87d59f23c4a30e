/*
 * Turns the outcome of a request typed on AwanResponse into view updates. Progress is hidden first
 * either way, then either success or the error message is shown.
 */
package promo

import com.teltatix.app.stilib.data.model.response.AwanResponse

import app.network.callback.NetworkError
import app.network.callback.SuccessErrorCallback

class ApplyPromoCallback(
    val presenter: PromoPresenter
) : SuccessErrorCallback<AwanResponse> {

    override fun onSuccess() {
        presenter.view.hideProgress()
        presenter.view.showSuccess()
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(error.errorMessage())
    }
}
