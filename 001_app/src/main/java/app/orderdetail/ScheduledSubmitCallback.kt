/*
 * On success it hides loading and passes the SchedulledSubmitResponse to showScheduledSubmit. On
 * error it hands the ApiError to the view's handleError.
 */
package app.orderdetail

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SchedulledSubmitResponse

class ScheduledSubmitCallback(val presenter: OrderDetailsPresenter) : ResultCallback<SchedulledSubmitResponse> {
    override fun onSuccess(response: SchedulledSubmitResponse) {
        presenter.view.hideLoading()
        presenter.view.showScheduledSubmit(response)
    }
    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
