/*
 * On confirm, it submits a ReuseOnlineOrderRequest for orderId through the presenter's service and
 * hands the result to SubmitOrderCallback's onSuccess or onError by method reference. Cancelling
 * does nothing.
 */
package app.orderdetail

import com.teltatix.app.custom.dialog.DialogWithImage
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import com.teltatix.app.network.model.request.ReuseOnlineOrderRequest
import functional.applyDefaultSchedulers
import functional.subscribeWithCallbacks

class ReuseOrderDialogListener(
    val orderId: Int,
    val activity: OrderDetailsActivity
) : DialogWithImage.ResultListener {
    override fun onConfirm() {
        val request = ReuseOnlineOrderRequest(orderId)
        val presenter = activity.presenter
        // Without a presenter, no loading is shown and nothing is sent.
        if (presenter != null) {
            presenter.view.showLoading()
            val repository = presenter.repository
            val callback = SubmitOrderCallback(presenter)
            val disposable = repository.service.submitReuseOrder(request).applyDefaultSchedulers().subscribeWithCallbacks(
                callback::onSuccess,
                callback::onError
            )
            // The presenter holds the disposable so the request can be disposed of together with
            // its other calls.
            presenter.disposables.add(disposable)
        }
    }

    override fun onCancel() {}
}
