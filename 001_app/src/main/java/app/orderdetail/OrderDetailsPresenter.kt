/*
 * Presenter for the order details screen. Each request method shows the view's loading state,
 * starts a network call through the NetworkGateway and adds the resulting disposable to the
 * disposables it inherits from BasePresenter. A callback class then routes the outcome back to the
 * view.
 */
package app.orderdetail

import app.di20.BasePresenter
import app.callbacks.NetworkGateway
import app.callbacks.OrderDetailsFailureCallback
import app.callbacks.OrderDetailsSuccessCallback
import app.callbacks.OrderEntryFailureCallback
import app.callbacks.OrderEntrySuccessCallback
import com.teltatix.app.network.model.request.ScheduleRequest
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks

class OrderDetailsPresenter(
    val repository: NetworkGateway,
    view: OrderDetailsView
) : BasePresenter<OrderDetailsView>(view) {

    /** Loads the merchant's order entry; OrderEntryCallback then asks for the details. */
    fun getOrderEntry() {
        view.showLoading()
        val callback = OrderEntryCallback(this)
        disposables.add(repository.service.getOrderEntry().applyDefaultSchedulers()
            .subscribeWithCallbacks(OrderEntrySuccessCallback(callback), OrderEntryFailureCallback(callback)))
    }

    /**
     * Both success and failure reach one OrderDetailsCallback, each through its own adapter.
     */
    fun getOrderDetailsByOrderId(orderId: Int) {
        view.showLoading()
        val callback = OrderDetailsCallback(this)
        disposables.add(repository.service.getOrderDetailsByOrderId(orderId).applyDefaultSchedulers()
            .subscribeWithCallbacks(OrderDetailsSuccessCallback(callback), OrderDetailsFailureCallback(callback)))
    }

    fun submitSchedule(request: ScheduleRequest) {
        view.showLoading()
        // This call goes through the gateway's submitSchedule rather than its service: that method
        // takes the callback itself and returns the disposable.
        disposables.add(repository.submitSchedule(request, ScheduledSubmitCallback(this)))
    }
}
