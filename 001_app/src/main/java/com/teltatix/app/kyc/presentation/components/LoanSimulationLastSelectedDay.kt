/*
 * Each call makes a new MutableState starting at the SEVEN_DAY value, which the amount row reads
 * as its day.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.teltatix.app.kyc.utils.LoadLoanSimulationEnum

internal object LoanSimulationLastSelectedDay : () -> MutableState<String> {
    override fun invoke() = mutableStateOf(LoadLoanSimulationEnum.SEVEN_DAY.value)
}
