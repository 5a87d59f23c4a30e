package app.local.dao

import com.teltatix.app.network.model.NotificationEntities
import kotlinx.coroutines.flow.Flow

/**
 * Both lists are nullable, so callers must handle null as well as empty.
 */
interface NotificationStore {
    fun observeNotifications(): Flow<List<NotificationEntities>>

    fun saveNotifications(notifications: NotificationEntities)

    fun clearNotifications()

    fun getNotifications (): ArrayList<NotificationEntities>?
    fun getUnreadNotifications()  :  ArrayList<NotificationEntities>?

    fun markAllRead ()

}
