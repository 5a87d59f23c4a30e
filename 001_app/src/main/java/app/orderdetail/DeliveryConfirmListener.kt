/*
 * Runs when the delivery confirmation dialog is confirmed. It first posts the delivery
 * confirmation for the activity's orderId through the presenter's service, and then starts a
 * location fetch whose result LocationConfirmListener reports. The two steps are independent: the
 * location step still runs when there is no presenter.
 */
package app.orderdetail

import app.callbacks.AwanResponseFailureCallback
import app.callbacks.AwanResponseSuccessCallback
import app.lambdas.LocationFetcher
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks
import java.util.UUID

class DeliveryConfirmListener(val activity: OrderDetailsActivity) :
    OrderConfirmationDialog.ConfirmListener {
    override fun onConfirm() {
        val presenter = activity.presenter
        if (presenter != null) {
            val orderId = activity.orderId
            presenter.view.showLoading()
            val repository = presenter.repository
            // One RefreshCallback handles both outcomes through the success and failure adapters.
            // Adding the disposable lets the presenter dispose of the request together with its
            // other calls.
            val callback = RefreshCallback(presenter)
            val disposable = repository.service.postDeliveryConfirmation(orderId).applyDefaultSchedulers().subscribeWithCallbacks(
                AwanResponseSuccessCallback(callback),
                AwanResponseFailureCallback(callback)
            )
            presenter.disposables.add(disposable)
        }
        // The report carries the device's advertising id; without a stored one, no location is
        // reported.
        val orderCode = activity.preferences.getGaId() ?: return
        // A new UUID is made for each confirmation and passed to the listener, so the location
        // report carries it as its request id.
        val requestId = UUID.randomUUID()
        LocationFetcher(activity, LocationConfirmListener(activity, orderCode, requestId)).startLocationUpdates()
    }
}
