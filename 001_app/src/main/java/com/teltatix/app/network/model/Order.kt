/*
 * Carries one order's supplier, shop, status, schedule, amount, cancellation and credit fields as
 * a single mutable value object.
 */
package com.teltatix.app.network.model

import com.teltatix.app.network.model.response.OrderStatus
import com.teltatix.app.enums.ScheduleType

/**
 * Every property is nullable and defaults to null, so Order() builds an empty instance whose
 * fields can be set later.
 */
data class Order(
        var supplierName: String? = null,
        var shopName: String? = null,
        var statusText: String? = null,
        var orderId: Long? = null,
        var scheduledTime: String? = null,
        var status: OrderStatus? = null,
        var relation: String? = null,
        var totalAmount: Double? = null,
        var createdAt: String? = null,
        var createdBy: String? = null,
        var cancelReason: String? = null,
        var cancelMessage: String? = null,
        var scheduleType: ScheduleType? = null,
        var creditLimit: Double? = null
)
