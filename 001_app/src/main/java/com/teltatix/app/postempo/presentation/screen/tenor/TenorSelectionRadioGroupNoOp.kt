/*
 * Tenor-variant callback that discards its argument and has no effect when invoked.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

private object TenorSelectionRadioGroupNoOp : Function1<TenorVariant, Unit> {
    override fun invoke(variant: TenorVariant) {}
}
