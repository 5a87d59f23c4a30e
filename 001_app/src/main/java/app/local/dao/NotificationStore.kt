package app.local.dao

import com.teltatix.app.network.model.NotificationEntities
import f00.u0_2

/**
 * The observable and both lists are nullable, so callers must handle null as well as empty.
 */
interface NotificationStore {
    fun observeNotifications (): u0_2<NotificationEntities?>?

    fun saveNotifications(notifications: NotificationEntities)

    fun clearNotifications()

    fun getNotifications (): ArrayList<NotificationEntity>?
    fun getUnreadNotifications()  :  ArrayList<NotificationEntity>?

    fun markAllRead ()

}
