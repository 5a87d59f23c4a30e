package app.loan.edc

import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * The repository is public so holders of the presenter can send requests.
 */
class LoanEdcPresenter (val repository: AwanRepository, view: LoanEdcView) : BasePresenter<LoanEdcView>(view) {

    /** Asks which promos the transaction may use. */
    fun getEligiblePromoList(trxNumber: String) {
        view.showProgress()
        disposables.add(repository.getEligiblePromoCodes(trxNumber, EligiblePromoCallback(this)))
    }

    /** Tells the supplier's machine that the signed loan completes the handshake. */
    fun completedDataTransaction(handshakeId: String) {
        view.showProgress()
        val callback = AwanResponseV2Callback(this)
        disposables.add(
            repository.service.completedDataTrasactionEdc(handshakeId)
                .ioToMainThread()
                .subscribeWithCallbacks(callback::onSuccess, callback::onError)
        )
    }
}
