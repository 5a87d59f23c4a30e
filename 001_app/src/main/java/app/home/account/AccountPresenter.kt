/*
 * Presenter that holds a nullable network gateway and passes its view to BasePresenter.
 */
package app.home.account

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

class AccountPresenter(val loanRepository: NetworkGateway?,
    view: AccountView
) : BasePresenter<AccountView>(view)
