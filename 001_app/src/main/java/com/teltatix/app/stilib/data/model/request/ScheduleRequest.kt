/*
 * Schedule request where the date is a plain string, so its format is not checked here.
 */
package com.teltatix.app.stilib.data.model.request

data class ScheduleRequest(
    val scheduledDate: String? = null,
    val scheduleId: Int? = null,
    val scheduleType: String? = null,
    val supplierId: String? = null,
    val orderId: Int? = null
)
