/*
 * Routes a scheduled-submit result to the presenter's view: success hides progress and shows the
 * success state, while an error is handed to handleError.
 */
package app.schedule2

import com.teltatix.app.stilib.data.model.response.SchedulledSubmitResponse
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback

class ScheduleSubmitCallback(
    val presenter: SchedulePresenter
) : ResponseCallback<SchedulledSubmitResponse> {
    public override fun onSuccess(response: SchedulledSubmitResponse) {
        presenter.view.hideProgress()
        presenter.view.showSubmitSuccess()
    }

    public override fun onError(error: NetworkError) {
        presenter.view.handleError(error)
    }
}
