/*
 * Forwards the notification triggers API result to the presenter's view. A successful response is
 * shown as triggers, and an API error goes to the view's error handling.
 */
package app.home.handlers

import app.callbacks.ApiError
import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.NotificationTriggersResponse

/**
 * Callback for notification triggers API.
 */
class NotificationTriggersCallback(
    private val presenter: OrderPresenter,
) : ResultCallback<NotificationTriggersResponse> {

    override fun onSuccess(data: NotificationTriggersResponse) {
        presenter.view.showNotificationTriggers(data)
    }

    override fun onError(error: ApiError) {
        presenter.view.handleError(error)
    }
}
