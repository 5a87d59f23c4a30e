package com.teltatix.app.network.model.order

import java.util.Date

/**
 * Order state record: id is read-only and defaults to 0; every other field is mutable, nullable
 * and must be passed.
 */
class OnlineOrderEntity(
    val id: Int? = 0,
    var orderId: Long?,
    var supplierStatus: String?,
    var ableToTransact: Boolean?,
    var handshakeId: String?,
    var trxScheduleStatus: String?,
    var scheduleDate: Date?,
    var schedulingActive: Boolean?,
    var expired: Boolean?
)
