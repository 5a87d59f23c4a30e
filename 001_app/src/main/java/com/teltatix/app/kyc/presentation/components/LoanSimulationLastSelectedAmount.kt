/*
 * Each call makes a new MutableState starting at the FIVE_MILLION value, used as the last selected
 * amount.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.teltatix.app.kyc.utils.LoadLoanSimulationEnum

internal object LoanSimulationLastSelectedAmount : () -> MutableState<String> {
    override fun invoke() = mutableStateOf(LoadLoanSimulationEnum.FIVE_MILLION.value)
}
