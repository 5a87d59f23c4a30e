/*
 * Tells the view whether an eligible-promo lookup returned anything, hiding progress first on both
 * paths. Errors are shown by their message.
 */
package promo

import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback

class EligiblePromoCallback(
    val presenter: PromoPresenter
) : ResponseCallback<EligiblePromoResponse> {

    override fun onSuccess(response: EligiblePromoResponse) {
        presenter.view.hideProgress()
        // Null data and an empty list both mean not eligible; one or more entries means eligible.
        if (response.data.isNullOrEmpty()) {
            presenter.view.setEligible(false)
        } else {
            presenter.view.setEligible(true)
        }
    }

    override fun onError(error: NetworkError) {
        presenter.view.hideProgress()
        presenter.view.showError(error.errorMessage())
    }
}
