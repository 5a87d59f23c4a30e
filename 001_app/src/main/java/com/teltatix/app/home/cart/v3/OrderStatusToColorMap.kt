/*
 * Maps each order status to a pair of color resource ids, filled once when the map is constructed.
 */
package com.teltatix.app.home.cart.v3

import com.teltatix.app.R
import com.teltatix.app.network.model.response.OrderStatus
import color.ColorPair

class OrderStatusToColorMap : HashMap<OrderStatus, ColorPair>() {

    init {

        put(OrderStatus.PLACED, ColorPair(R.color.black_04, R.color.grey_03))
        // Approval pending, confirmation pending, cancelled and confirmed all share the white and
        // red pair; a status without an entry here yields null from get.
        put(OrderStatus.LOAN_TRX_APPROVAL_PENDING, ColorPair(R.color.white, R.color.red_04))
        put(OrderStatus.CONFIRMATION_PENDING, ColorPair(R.color.white, R.color.red_04))
        put(OrderStatus.CANCELLED, ColorPair(R.color.white, R.color.red_04))
        put(OrderStatus.CONFIRMED, ColorPair(R.color.white, R.color.red_04))
        put(OrderStatus.PROCESSED, ColorPair(R.color.black_04, R.color.grey_03))
        put(OrderStatus.IN_DELIVERY, ColorPair(R.color.black_04, R.color.secondary_04))
        put(OrderStatus.SUCCESS, ColorPair(R.color.white, R.color.green_04))
    }
}
