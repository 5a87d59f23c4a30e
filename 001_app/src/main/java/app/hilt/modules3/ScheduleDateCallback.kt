package app.hilt.modules3

import java.util.Date

// Passes the ui mode and the state's possible date to the date callback
class ScheduleDateCallback(
    private val uiMode: ScheduleUiMode,
    private val scheduleState: ScheduleState,
    private val onDateSelected: (ScheduleUiMode, Date) -> Unit
) : () -> Unit {
    /**
     * possibleDate is read when invoked, not at construction, so later state changes are seen.
     */
    override fun invoke() {
        onDateSelected(uiMode, scheduleState.possibleDate)
    }
}
