/*
 * Success callback that forwards loaded notifications to the presenter's view, turning a null list
 * into an empty one.
 */
package notification

import com.teltatix.app.network.model.NotificationEntities

class NotificationsLoadedLambda(private val presenter: NotificationPresenter): ((List<NotificationEntities>?) -> Unit) {
    override fun invoke(notifications: List<NotificationEntities>?) {
        presenter.view.showNotifications(notifications ?: listOf())
    }

}
