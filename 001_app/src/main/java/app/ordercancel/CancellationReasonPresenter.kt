/*
 * Presenter for the cancellation reason view, keeping the network gateway publicly reachable for
 * callbacks and callers.
 */
package app.ordercancel

import app.di20.BasePresenter
import app.callbacks.NetworkGateway

class CancellationReasonPresenter(
    val repository: NetworkGateway,
    orderCancellationReasonView: CancellationReasonView
): BasePresenter<CancellationReasonView>(orderCancellationReasonView)
