/*
 * Zero-argument click handler that forwards the bound tenor variant's index to onClick, or -1 when
 * that index is null.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

private class TenorRadioButtonInnerClick(
    private val onClick: (Int) -> Unit,
    private val tenorVariant: TenorVariant
) : Function0<Unit> {
    override fun invoke() {
        onClick(tenorVariant.index ?: -1)
    }
}
