/*
 * Sets the shared fee-type selection to late fees, then runs onDone and ignores its returned Job.
 */
package app.bridabex

import androidx.compose.runtime.MutableState
import app.ui.TempoFeeType
import kotlinx.coroutines.Job

private class LateFeesSelectAction(val selectedFeeType: MutableState<TempoFeeType>, val onDone: () -> Job) : () -> Unit {
    override fun invoke() {
        selectedFeeType.value = TempoFeeType.LATE_FEES
        onDone.invoke()
    }
}
