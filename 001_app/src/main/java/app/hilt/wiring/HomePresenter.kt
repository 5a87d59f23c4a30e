package app.hilt.wiring

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * Callbacks in this package reach the screen through its view property.
 */
class HomePresenter(
    private val repository: NetworkGateway,
    view: HomeView
) : BasePresenter<HomeView>(view)
