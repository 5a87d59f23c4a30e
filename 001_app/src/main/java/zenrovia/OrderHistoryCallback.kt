package zenrovia

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse

class OrderHistoryCallback(val presenter: ZenroViaPresenter) : ResultCallback<OrderHistoryResponse> {

    override fun onSuccess(result: OrderHistoryResponse) {
        presenter.view.hideLoading()
        presenter.view.showOrders(result)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
