package app.orderdetail

import app.callbacks.AwanResponseFailureCallback
import app.callbacks.AwanResponseSuccessCallback
import app.lambdas.LocationFetcher
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.stilib.ui.dialog.transction.approval.OrderConfirmationDialog
import functional.ApiCallHelper
import java.util.UUID

class DeliveryConfirmListener(val activity: OrderDetailsActivity) :
    OrderConfirmationDialog.ConfirmListener {
    /**
     * The delivery call and the location report run independently. A null presenter skips only the
     * delivery call.
     */
    override fun onConfirm() {
        val presenter = activity.presenter
        if (presenter != null) {
            val orderId = activity.orderId
            presenter.view.showLoading()
            val repository = presenter.repository
            val callback = DeliveryConfirmationCallback(presenter)
            val disposable = ApiCallHelper.subscribe(
                ApiCallHelper.prepare(repository.service.postDeliveryConfirmation(orderId)),
                AwanResponseSuccessCallback(callback),
                AwanResponseFailureCallback(callback)
            )
            // Adding the call to the presenter's disposable set lets the presenter dispose it.
            presenter.compositeDisposable.add(disposable)
        }
        // Without a stored order code, no location is reported.
        val orderCode = activity.preferences.orderCode ?: return
        // A fresh id is created for each confirmation.
        val requestId = UUID.randomUUID()
        LocationFetcher(activity, LocationConfirmListener(activity, orderCode, requestId)).startLocationUpdates()
    }
}
