/*
 * Ends a coupon purchase: on success it hides the presenter's loading indicator and reports the
 * purchase to the view; on failure it passes the error to the view.
 */
package app.valtevan.coupon

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class BuyCouponCallback(private val presenter: ValteVanPresenter) :
    ResultCallback<AwanResponse> {
    override fun onSuccess(data: AwanResponse) {
        presenter.view.hideLoading()
        presenter.view.onCouponPurchased()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }

}
