/*
 * On success, passes the sales code response's data, which may be null, to the view's
 * showSalesCode; any API error goes to handleError.
 */
package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.cart.payment_method.SalesCodeResponse

class SalesCodeCallback(
    val host: LoanDetailsPresenter
) : ResultCallback<SalesCodeResponse> {
    override fun onSuccess(response: SalesCodeResponse) {
        host.view.showSalesCode(response.data)
    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
