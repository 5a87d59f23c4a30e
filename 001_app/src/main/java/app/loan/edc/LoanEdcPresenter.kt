package app.loan.edc

import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.base.BasePresenter
import app.network.callback.AwanRepository

/**
 * The repository is public so holders of the presenter can send requests.
 */
class LoanEdcPresenter (val repository: AwanRepository, view: LoanEdcView) : BasePresenter<LoanEdcView>(view) {


}
