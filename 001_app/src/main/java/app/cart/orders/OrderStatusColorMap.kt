/*
 * Maps each order status to a StatusColor pair of color resources, filled once when the map is
 * built; a lookup for a status not put here returns null.
 */
package app.cart.orders

import app.lambdas.StatusColor
import com.teltatix.app.R
import com.teltatix.app.network.model.response.OrderStatus

class OrderStatusColorMap : HashMap<OrderStatus, StatusColor>() {

    init {
        // PLACED shares its pair with PROCESSED.
        put(OrderStatus.PLACED, StatusColor(R.color.black_04, R.color.grey_03))
        // These four statuses share the same white and red_04 pair.
        put(OrderStatus.LOAN_TRX_APPROVAL_PENDING, StatusColor(R.color.white, R.color.red_04))
        put(OrderStatus.CONFIRMATION_PENDING, StatusColor(R.color.white, R.color.red_04))
        put(OrderStatus.CANCELLED, StatusColor(R.color.white, R.color.red_04))
        put(OrderStatus.CONFIRMED, StatusColor(R.color.white, R.color.red_04))
        put(OrderStatus.PROCESSED, StatusColor(R.color.black_04, R.color.grey_03))
        put(OrderStatus.IN_DELIVERY, StatusColor(R.color.black_04, R.color.secondary_04))
        put(OrderStatus.SUCCESS, StatusColor(R.color.white, R.color.green_04))
    }
}
