/*
 * Sets the shared fee-type selection to terms and conditions, then runs onDone and ignores its
 * returned Job.
 */
package app.bridabex

import androidx.compose.runtime.MutableState
import app.ui.TempoFeeType
import kotlinx.coroutines.Job

private class TermsAndConditionsSelectAction(val selectedFeeType: MutableState<TempoFeeType>, val onDone: () -> Job) : () -> Unit {

    override fun invoke() {
        selectedFeeType.value = TempoFeeType.TERMS_AND_CONDITIONS
        onDone.invoke()
    }
}
