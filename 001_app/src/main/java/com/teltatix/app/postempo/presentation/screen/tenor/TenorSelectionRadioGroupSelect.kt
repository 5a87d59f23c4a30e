/*
 * Handles a radio click for one bound tenor variant. It first passes the variant to onTenorSelect,
 * then stores the clicked id in selectedIdState, so anything reading that state sees the new
 * selection.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.runtime.MutableState
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

internal class TenorSelectionRadioGroupSelect(
    private val onTenorSelect: (TenorVariant) -> Unit,
    private val variant: TenorVariant,
    private val selectedIdState: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(selectedId: Int) {
        onTenorSelect(variant)
        selectedIdState.value = selectedId
    }
}
