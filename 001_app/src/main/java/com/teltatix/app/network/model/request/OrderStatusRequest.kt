/*
 * Wraps a single OrderStatus value as the body of a status request.
 */
package com.teltatix.app.network.model.request

import com.teltatix.app.network.model.response.OrderStatus

data class OrderStatusRequest (
    val status: OrderStatus
)
