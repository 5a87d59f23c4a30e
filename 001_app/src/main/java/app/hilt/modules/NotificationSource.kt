/*
 * Declares the contract for exposing notifications as a flow of lists.
 */
package app.hilt.modules

import com.teltatix.app.network.model.NotificationEntities
import kotlinx.coroutines.flow.Flow

interface NotificationSource {
    fun getNotifications(): Flow<List<NotificationEntities>>
}
