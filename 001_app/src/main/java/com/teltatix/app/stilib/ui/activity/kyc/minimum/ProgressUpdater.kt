/*
 * Sets the steps progress bar to each emitted value and checks step two once a value equals
 * exactly 100.
 */
package com.teltatix.app.stilib.ui.activity.kyc.minimum

import kotlinx.coroutines.flow.FlowCollector

class ProgressUpdater(private val activity: OnBoardTwoStepKycActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding?.apply {
            stepsInclude.progressBar.progress = value
            if (value == 100) stepsInclude.radioStepTwo.isChecked = true
        }
    }
}
