/*
 * Schedule fields for an order; the date stays a string, and every field is nullable.
 */
package com.teltatix.app.network.model.request

data class ScheduleRequest(
    val scheduledDate: String? = null,
    val scheduleId: Int? = null,
    val scheduleType: String? = null,
    val supplierId: String? = null,
    val orderId: Int? = null
)
