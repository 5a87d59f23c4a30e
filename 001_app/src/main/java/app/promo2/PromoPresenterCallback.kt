/*
 * Relays a promo fetch result to the presenter's view. On success it shows the promos and then
 * hides loading. On error it only calls handleError, with no hideLoading call here.
 */
package app.promo2

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.PromoMetaBridaBexResponse

class PromoPresenterCallback(private val presenter: PromoListPresenter) :
    ResultCallback<PromoMetaBridaBexResponse> {

    override fun onSuccess(response: PromoMetaBridaBexResponse) {
        presenter.view.showPromos(response)
        presenter.view.hideLoading()
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
