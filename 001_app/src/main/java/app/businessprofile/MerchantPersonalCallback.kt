/*
 * Delivers the merchant profile result to the presenter's view. On success it hides loading and
 * then shows the profile; on failure the error goes to the view's error handler.
 */
package app.businessprofile

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.MerchantPersonalResponse

class MerchantPersonalCallback(
    private val presenter: BusinessProfilePresenter,
) : ResultCallback<MerchantPersonalResponse> {
    override fun onSuccess(response: MerchantPersonalResponse) {
        presenter.view.hideLoading()
        presenter.view.showMerchantProfile(response)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
