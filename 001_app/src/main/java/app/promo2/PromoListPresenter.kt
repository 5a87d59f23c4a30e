package app.promo2

import app.callbacks.NetworkGateway
import app.callbacks.PromoMetaFailureCallback
import app.callbacks.PromoMetaSuccessCallback
import app.di20.BasePresenter
import functional.ApiCallHelper

class PromoListPresenter(
    private val promoRepository: NetworkGateway,
    view: PromoListView
) : BasePresenter<PromoListView>(view) {

    /**
     * Page size is fixed at 10 per request.
     */
    fun loadPromos(page: Int) {
        view.showLoading()
        // One callback routes both success and failure to the view.
        val callback = PromoPresenterCallback(this@PromoListPresenter)
        // Added to disposables so the request is tracked with the presenter's other subscriptions.
        disposables.add(
            ApiCallHelper.subscribe(
                ApiCallHelper.wrap(promoRepository.service.fetchPromos(page, 10)),
                PromoMetaSuccessCallback(callback),
                PromoMetaFailureCallback(callback)
            )
        )
    }
}
