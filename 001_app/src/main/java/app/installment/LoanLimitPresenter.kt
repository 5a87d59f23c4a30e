/*
 * Starts the loan limit requests on the repository, each with a callback that reports back to this
 * presenter's view, and keeps every returned handle in disposables.
 */
package app.installment

import app.base.BasePresenter
import app.network.callback.AwanRepository

class LoanLimitPresenter(val repository: AwanRepository, view: LoanLimitView) : BasePresenter<LoanLimitView>(view) {

    /**
     * Shows no progress indicator, unlike the other two requests.
     */
    fun fetchLastLoanDetails() {
        disposables.add(repository.getLastLoanDetails(LastLoanDetailsCallback(this)))
    }

    fun fetchLoanLimitRange(supplierId: String) {
        view.showProgress()
        disposables.add(repository.getTenorAndLoanLimitsRange(supplierId, LoanLimitRangeCallback(this)))
    }

    fun getDraftOriginationBridaBex(applicationId: String) {
        view.showProgress()
        disposables.add(repository.getLoanLimit(DraftOriginationCallback(this), applicationId, "SUBMISSION_LIMIT"))
    }
}
