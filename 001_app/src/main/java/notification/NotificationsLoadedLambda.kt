package notification

import com.teltatix.app.network.model.NotificationEntities

class NotificationsLoadedLambda(private val presenter: NotificationPresenter): ((List<NotificationEntities>?) -> Unit) {
    override fun invoke(p1: List<NotificationEntities>?) {
        // A null result is shown as an empty list, so the view always gets a non-null list.
        presenter.view.showNotifications(p1 ?: listOf())
    }

}
