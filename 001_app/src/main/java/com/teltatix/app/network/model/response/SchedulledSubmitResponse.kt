/*
 * Nested data classes model a response wrapping one schedule that holds an order; every property
 * is nullable and defaults to null, so absent values stay null.
 */
package com.teltatix.app.network.model.response

import java.util.Date

data class SchedulledSubmitResponse(
    
    var data: SchedulledSubmit? = null

) {

    data class SchedulledSubmit(
        var order: Order? = null,
        var scheduledTime: Date? = null,
        var scheduleType: String? = null,
        var merchantId: String? = null,
        var supplierId: String? = null
    ){
        /**
         * Holds its own supplierId and merchantId, separate from the schedule's copies of those
         * fields.
         */
        data class Order(
            var id: Int? = null,
            var createdBy: String? = null,
            var supplierId: String? = null,
            var merchantId: String? = null,
            var employeeCode: String? = null,
            var status: String? = null,

            )
    }
}
