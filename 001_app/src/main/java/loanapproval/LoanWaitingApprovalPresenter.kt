package loanapproval

import app.base.BasePresenter
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Sends the buyer's delivery confirmation for an order that waits for its loan's approval. */
class LoanWaitingApprovalPresenter(
    val repository: AwanRepository,
    view: LoanWaitingApprovalView
) : BasePresenter<LoanWaitingApprovalView>(view) {

    fun confirmDelivery(orderId: Int) {
        view.showConfirmProgress()
        disposables.add(
            repository.service.postDeliveryConfirmation(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideConfirmProgress()
                    view.scheduleDialogDismiss()
                }, { error ->
                    view.hideConfirmProgress()
                    view.handleError(NetworkError(error))
                })
        )
    }
}
