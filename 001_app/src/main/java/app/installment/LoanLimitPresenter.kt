package app.installment

import app.base.BasePresenter
import app.network.callback.ApiRepository

/**
 * Callbacks here call presenter.view directly, so view must stay accessible.
 */
class LoanLimitPresenter(val repository: ApiRepository, view: LoanLimitView) : BasePresenter<LoanLimitView>(view)
