/*
 * Order status text, description and flag, all defaulting to null and so optional.
 */
package com.teltatix.app.network.model

import com.teltatix.app.enums.OrderStatusInfoEnum

data class OrderStatusInfo(
    val orderStatus: String? = null,
    val orderDescription: String? = null,
    val orderStatusFlag: OrderStatusInfoEnum? = null
)
