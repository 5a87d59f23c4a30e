package app.home.merchant

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * MVP presenter for the merchant input screen, bound to a [CustomerView].
 */
class CustomerPresenter(
    @JvmField val repository: NetworkGateway?,
    view: CustomerView
) : BasePresenter<CustomerView>(view)
