/*
 * Implements NotificationSource by returning the store's notification flow unchanged, with no
 * mapping, caching or filtering.
 */
package app.hilt.modules

import app.local.dao.NotificationStore
import com.teltatix.app.network.model.NotificationEntities
import kotlinx.coroutines.flow.Flow

class NotificationRepositoryImpl(private val dataSource: NotificationStore)
    : NotificationSource {

    override fun getNotifications(): Flow<List<NotificationEntities>> {
        return dataSource.observeNotifications()
    }
}
