package app.orderdetail

import app.di20.BasePresenter
import app.callbacks.NetworkGateway

/**
 * The delivery, reuse and location listeners take their network gateway from repository here.
 */
class OrderDetailsPresenter(
    val repository: NetworkGateway,
    view: OrderDetailsView
) : BasePresenter<OrderDetailsView>(view)
