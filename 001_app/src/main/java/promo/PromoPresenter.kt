package promo

import app.base.BasePresenter

import app.network.callback.AwanRepository

/**
 * The callbacks reach the screen through view, which is passed on to BasePresenter.
 */
class PromoPresenter(
    val promoRepository: AwanRepository,
    view: PromoView
) : BasePresenter<PromoView>(view)
