package app.salesrecord

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * Holds the view via BasePresenter, and both transaction callbacks report through presenter.view.
 */
class TransactionPresenter(
    private val repository: NetworkGateway,
    view: TransactionView
) : BasePresenter<TransactionView>(view)
