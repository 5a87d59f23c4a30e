/*
 * Screen contract that receives the notification list to display.
 */
package notification

import app.di20.BaseView
import com.teltatix.app.network.model.NotificationEntities

interface NotificationView : BaseView {

    fun showNotifications(notifications: List<NotificationEntities>)
}
