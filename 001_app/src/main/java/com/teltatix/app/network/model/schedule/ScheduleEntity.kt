/*
 * Holds mutable schedule state: nullable flags defaulting to false, nullable strings and IDs, a
 * Date, and an id starting at 0.
 */
package com.teltatix.app.network.model.schedule

import java.util.Date

/**
 * As a plain class, not a data class, instances compare by reference rather than by field values.
 */
class ScheduleEntity(
    var active: Boolean? = false,
    var ableToSchedule: Boolean? = false,
    var early: Boolean? = false,
    var expired: Boolean? = false,
    var maximumScheduleDate: String? = null,
    var schedulingId: Int? = null,
    var ableToTransact: Boolean? = false,
    var trxScheduleStatus: String? = null,
    var scheduleDate: Date? = null,
    var supplierStatus: String? = null,
    var id: Int = 0
)
