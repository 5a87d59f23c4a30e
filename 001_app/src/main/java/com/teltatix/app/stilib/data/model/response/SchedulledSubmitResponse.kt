/*
 * Nests a scheduled submission under data: an Order plus the schedule time, schedule type and
 * merchant and supplier ids, every field nullable.
 */
package com.teltatix.app.stilib.data.model.response

import java.util.Date

data class SchedulledSubmitResponse(
    var data: SchedulledSubmit? = null
    ){

    data class SchedulledSubmit(
        var order: Order? = null,

        var scheduledTime: Date? = null,

        var scheduleType: String? = null,

        var merchantId: String? = null,

        var supplierId: String? = null
    ){
        /**
         * Order carries its own supplierId and merchantId beside the outer ones.
         */
        data class Order(
            var id: Int? = null,

            var createdBy: String? = null,

            var supplierId: String? = null,

            var merchantId: String? = null,

            var employeeCode: String? = null,

            var status: String? = null
        )
    }


}
