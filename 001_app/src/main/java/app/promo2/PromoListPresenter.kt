/*
 * Loads one page of promos, ten per request, after showing the loading state. The result goes
 * through PromoPresenterCallback back to this presenter's view.
 */
package app.promo2

import app.callbacks.NetworkGateway
import app.callbacks.PromoMetaFailureCallback
import app.callbacks.PromoMetaSuccessCallback
import app.di20.BasePresenter
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe

class PromoListPresenter(
    private val promoRepository: NetworkGateway,
    view: PromoListView
) : BasePresenter<PromoListView>(view) {

    fun loadPromos(page: Int) {
        view.showLoading()
        val callback = PromoPresenterCallback(this@PromoListPresenter)
        // The subscription is kept in the inherited disposables collection instead of being
        // dropped.
        disposables.add(
            subscribe(
                promoRepository.service.fetchPromos(page, 10).configured(),
                PromoMetaSuccessCallback(callback),
                PromoMetaFailureCallback(callback)
            )
        )
    }
}
