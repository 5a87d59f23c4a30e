/*
 * Storage contract for one online order entity: a Flow of the nullable entity, a save, and a
 * clear.
 */
package app.local.dao

import com.teltatix.app.network.model.order.OnlineOrderEntity
import kotlinx.coroutines.flow.Flow

interface OnlineOrderStore {


    fun observeOnlineOrder(): Flow<OnlineOrderEntity?>


    fun saveOnlineOrder(onlineOrderEntity: OnlineOrderEntity)

    fun clearOnlineOrder()
}
