package app.hilt.modules3

import java.util.Date

// State of a schedule item
class ScheduleState(
    val uiMode: ScheduleUiMode = ScheduleUiMode.DEFAULT,
    var date: String = "Rabu, 29 April 2020",
    var possibleDate: Date = Date(),
    var ableToSchedule: Boolean = false,
    var supplierNonActive: Boolean = false,
    var active : Boolean = false,
)
