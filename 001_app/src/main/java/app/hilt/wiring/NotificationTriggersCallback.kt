/*
 * Passes the notification triggers result to the home view: on success the whole response is shown
 * with no null check on its contents, and errors go to handleError.
 */
package app.hilt.wiring

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.NotificationTriggersResponse

class NotificationTriggersCallback(
    private val presenter: HomePresenter
) : ResultCallback<NotificationTriggersResponse> {
    override fun onSuccess(response: NotificationTriggersResponse) {
        presenter.view.showNotificationTriggers(response)
    }

    override fun onError(error: ApiError) = presenter.view.handleError(error)
}
