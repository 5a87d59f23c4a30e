package app.local.dao

import com.teltatix.app.network.model.order.OnlineOrderEntity
import f00.u0_2

/**
 * The observed order is nullable, so observers must handle the absent case.
 */
interface OnlineOrderStore {


    fun observeOnlineOrder(): u0_2<OnlineOrderEntity?>


    fun saveOnlineOrder(onlineOrderEntity: OnlineOrderEntity)

    fun clearOnlineOrder()
}
