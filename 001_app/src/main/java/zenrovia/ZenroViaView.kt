package zenrovia

import app.di20.BaseView
import com.teltatix.app.network.model.response.cart.OrderHistoryResponse

/**
 * The online-order history screen.
 */
interface ZenroViaView : BaseView {
    fun showOrders(data: OrderHistoryResponse)
}
