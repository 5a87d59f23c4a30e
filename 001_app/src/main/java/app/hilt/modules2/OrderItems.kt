package app.hilt.modules2

import android.graphics.Point
import android.view.View
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.order.OnlineOrderEntity
import com.teltatix.app.network.model.response.TransactionRecordById

/**
 * A null order gives false. Every listed condition must hold. `== true` counts a null flag as
 * false.
 */
fun isOrderOnSchedule(order: OnlineOrderEntity?): Boolean {
    order?.let {
        // A null status becomes the string "null", which matches neither accepted value.
        val scheduleStatus = order.trxScheduleStatus.toString()
        val orderIsSchedule =
            scheduleStatus == "ON_SCHEDULE" || scheduleStatus == "AHEAD_OF_SCHEDULE"
        return orderIsSchedule && order.handshakeId != null
                && order.scheduleDate != null
                && order.schedulingActive == true
                && order.ableToTransact == true
                && order.expired != null
    }
    return false
}

fun checkRangeIndices(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed, as it is an exclusive end. Only the upper bound is
    // checked.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun View.getViewPointOnScreen(): Point {
    // getLocationOnScreen writes x into slot 0 and y into slot 1, in screen pixels.
    val xy = intArrayOf(0, 0)
    getLocationOnScreen(xy)
    return Point(xy[0], xy[1])
}

fun toUnitQuantities(items: List<TransactionRecordById.Data.TransactionRecordItem>)
        : ArrayList<TransactionUnitQuantity> {
    val ret = ArrayList<TransactionUnitQuantity>()
    items.forEach {

        // Items with a skuId expand into one entry per unit. Null units add nothing for that item.
        if (it.skuId != null) {
                it.units?.forEach { itemUnit ->
                ret.add(
                    TransactionUnitQuantity(
                        itemUnit.id,
                        itemUnit.unit,
                        it.name,
                        itemUnit.unitId,
                        itemUnit.quantity,
                        itemUnit.sellPrice,
                        itemUnit.buyPrice,
                        conversionFactor = itemUnit.conversionFactor
                    )
                )
            }
        }
        else {
            // Items without a skuId give one entry built from item-level quantity and prices.
            ret.add(
                TransactionUnitQuantity(
                    name = it.name,
                    quantity = it.finalQty,
                    sellPrice = it.sellPrice,
                    buyPrice = it.buyPrice
                )
            )
        }
    }
    return ret
}
