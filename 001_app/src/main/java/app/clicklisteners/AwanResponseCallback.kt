/*
 * Result callback for the presenter's request: success does nothing here, while any API error goes
 * to the view's handleError.
 */
package app.clicklisteners

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.AwanResponse

class AwanResponseCallback(
    val host: LoanDetailsPresenter
) : ResultCallback<AwanResponse> {

    override fun onSuccess(response: AwanResponse) {

    }

    override fun onError(error: ApiError) {
        host.view.handleError(error)
    }
}
