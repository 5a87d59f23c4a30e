/*
 * Presenter that holds a NetworkGateway and hands its TransactionRecordView to BasePresenter.
 */
package app.home.transaction

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

class TransactionRecordPresenter(
    val interactor: NetworkGateway,
    view: TransactionRecordView
) :
    BasePresenter<TransactionRecordView>(view)
