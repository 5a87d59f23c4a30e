/*
 * Builds a presenter for PresenterView by passing the view to BasePresenter's constructor.
 */
package app.mvp

import app.di20.BasePresenter
import app.callbacks.NetworkGateway

class ViewPresenter(
    networkGateway: NetworkGateway,
    view: PresenterView
):BasePresenter<PresenterView>(view){


}
