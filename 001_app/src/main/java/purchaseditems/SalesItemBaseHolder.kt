/*
 * Presenter that hands its SalesItemView to BasePresenter at construction.
 */
package purchaseditems

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

class SalesItemBaseHolder(
    networkGateway: NetworkGateway,
    view: SalesItemView
) :
    BasePresenter<SalesItemView>(view)
