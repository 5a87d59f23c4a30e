package app.loanlimit

import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * The view goes to BasePresenter; callbacks reach it through presenter.view.
 */
class LoanLimitPresenter(private val interactor: AwanRepository, view: LoanLimitView) : BasePresenter<LoanLimitView>(view) {
}
