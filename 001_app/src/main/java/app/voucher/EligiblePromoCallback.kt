/*
 * Routes the outcome of the eligible promo request to the presenter's view: success hides progress
 * and shows the promos, while an error goes only to handleError.
 */
package app.voucher

import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.EligiblePromoResponse

class EligiblePromoCallback(
    private val presenter: ApplyVoucherPresenter
) : ResponseCallback<EligiblePromoResponse> {

    override fun onSuccess(response: EligiblePromoResponse) {
        presenter.view.hideProgress()
        presenter.view.showEligiblePromo(response)
    }

    override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
