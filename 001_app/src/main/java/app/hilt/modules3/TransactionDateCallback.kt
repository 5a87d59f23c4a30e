package app.hilt.modules3

import java.util.Date

// Passes the ui mode and the state's possible date to the date callback
class TransactionDateCallback(
    private val uiMode: ScheduleUiMode,
    private val scheduleState: ScheduleState,
    private val onDateSelected: (ScheduleUiMode, Date) -> Unit
) : () -> Unit {
    /**
     * Reads possibleDate at call time, so later updates to the state are passed on.
     */
    override fun invoke() {
        onDateSelected(uiMode, scheduleState.possibleDate)
    }
}
