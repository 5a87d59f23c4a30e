/*
 * Routes the merchant active-details result to the home view: on success the details are shown
 * only when the response carries non-null data, and errors go to handleError.
 */
package app.hilt.wiring

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse

class MerchantDetailsCallback(
    private val presenter: HomePresenter
) : ResultCallback<MerchantActiveDetailsResponse> {
    override fun onSuccess(response: MerchantActiveDetailsResponse) {
        response.data?.let { presenter.view.showMerchantDetails(it) }
    }

    override fun onError(error: ApiError) = presenter.view.handleError(error)
}
