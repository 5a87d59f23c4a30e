/*
 * Links a previous order id to the current order and schedule; all optional.
 */
package com.teltatix.app.network.model.request

data class ReuseOnlineOrderRequest(
    val lastOrderId: Int? = null,
    val currentOrderId: Int? = null,
    val scheduleId: Int? = null
)
