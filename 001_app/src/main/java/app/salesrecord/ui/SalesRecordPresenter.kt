package app.salesrecord.ui

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * The repository stays private here, and the view is passed on to BasePresenter.
 */
class SalesRecordPresenter(
    private val repository: NetworkGateway,
    view: SalesRecordView
) :
    BasePresenter<SalesRecordView>(view)
