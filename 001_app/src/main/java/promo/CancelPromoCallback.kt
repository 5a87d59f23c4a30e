/*
 * Shows a CancelPromoResponse on the view after hiding progress. On error it only hides progress,
 * so the user sees no failure message.
 */
package promo

import com.teltatix.app.stilib.data.model.response.CancelPromoResponse

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback

class CancelPromoCallback(
    val presenter: PromoPresenter
) : ResponseCallback<CancelPromoResponse> {

    override fun onSuccess(response: CancelPromoResponse) {
        presenter.view.hideProgress()
        presenter.view.showCancelPromoResult(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
    }
}
