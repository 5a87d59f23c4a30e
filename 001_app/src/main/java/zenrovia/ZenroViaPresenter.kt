package zenrovia

import app.callbacks.NetworkGateway
import app.di20.BasePresenter

/**
 * Loads the merchant's online-order history for the history screen.
 */
class ZenroViaPresenter(val apiService: NetworkGateway, view: ZenroViaView) : BasePresenter<ZenroViaView>(view) {

    fun fetchOrderHistory() {
        view.showLoading()
        disposables.add(apiService.fetchOrderHistory(OrderHistoryCallback(this)))
    }
}
