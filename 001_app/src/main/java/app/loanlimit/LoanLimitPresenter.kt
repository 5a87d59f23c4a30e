/*
 * Starts each loan-limit request through the repository, adds the returned handle to disposables,
 * and passes a callback that reports back to view. Only getLastLoanDetails and getDraftOrigination
 * show progress first, and their callbacks hide it on success.
 */
package app.loanlimit

import app.base.BasePresenter
import app.network.callback.AwanRepository

class LoanLimitPresenter(val interactor: AwanRepository, view: LoanLimitView) : BasePresenter<LoanLimitView>(view) {

    fun getLastLoanDetails() {
        view.showProgress()
        disposables.add(interactor.getLastLoanDetails(LastLoanDetailsCallback(this)))
    }

    fun getLoanLimitRanges(supplierId: String) {
        disposables.add(interactor.getTenorAndLoanLimitsRange(supplierId, LoanLimitRangeCallback(this)))
    }

    fun getSalesCodeDecision(supplierId: String) {
        disposables.add(interactor.getSalesCodeDecision(supplierId, SalesCodeDecisionCallback(this)))
    }

    fun getDraftOrigination(applicationId: String) {
        view.showProgress()
        disposables.add(interactor.getLoanLimit(DraftOriginationCallback(this), applicationId, "SUBMISSION_LIMIT"))
    }
}
