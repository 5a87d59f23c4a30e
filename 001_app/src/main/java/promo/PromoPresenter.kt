package promo

import app.base.BasePresenter

import app.network.callback.AwanRepository

/**
 * The callbacks reach the screen through view, which is passed on to BasePresenter.
 */
class PromoPresenter(
    val promoRepository: AwanRepository,
    view: PromoView
) : BasePresenter<PromoView>(view) {

    /** Asks which promos the transaction may use; the view learns whether there are any. */
    fun checkEligible(trxNumber: String) {
        view.showProgress()
        disposables.add(promoRepository.getEligiblePromoCodes(trxNumber, EligiblePromoCallback(this)))
    }
}
