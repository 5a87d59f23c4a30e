/*
 * Sets the shared fee-type selection to the admin fee, then runs onDone and ignores the Job it
 * returns.
 */
package app.bridabex

import androidx.compose.runtime.MutableState
import app.ui.TempoFeeType
import kotlinx.coroutines.Job

private class AdminFeeSelectAction(val selectedFeeType: MutableState<TempoFeeType>, val onDone: () -> Job) : () -> Unit {

    override fun invoke() {
        selectedFeeType.value = TempoFeeType.AWAN_TEMPO_ADMIN_FEE
        onDone.invoke()
    }
}
