/*
 * Sets the shared fee-type selection to earned capital, then runs onDone and ignores the Job it
 * returns.
 */
package app.bridabex

import androidx.compose.runtime.MutableState
import app.ui.TempoFeeType
import kotlinx.coroutines.Job

private class EarnedCapitalSelectAction(
    val selectedFeeType: MutableState<TempoFeeType>,
    val onDone: () -> Job
) : () -> Unit {

    override fun invoke() {
        selectedFeeType.value = TempoFeeType.EARNED_CAPITAL
        onDone.invoke()
    }
}
