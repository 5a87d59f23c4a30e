/*
 * Renders one tenor option inside a lazy radio list. Given a row index, it looks up the variant
 * and computes the transaction amount with that variant's interest. It then shows a
 * TenorRadioButton whose click runs onTenorSelect and stores the clicked id in selectedIdState.
 * Reading selectedIdState.value during composition ties each row to that shared state.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import app.format.CurrencyFormatter
import util.NumberUtils

private class TenorSelectionRadioGroupItem(
    private val items: List<TenorVariant>,
    private val trxAmount: Double?,
    private val selectedIdState: MutableState<Int>,
    private val onTenorSelect: (TenorVariant) -> Unit
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        instanceFragmentClassName: Int
    ) {
        var instanceFragmentClassName = instanceFragmentClassName
        // When these bits are clear, the caller has not reported whether itemScope changed, so the
        // composer is asked; composer must then be non-null, or !! throws.
        if (instanceFragmentClassName and 14 == 0) {
            instanceFragmentClassName =
                instanceFragmentClassName or if (composer!!.changed(itemScope)) 4 else 2
        }
        // The same check for index, with its own flag values.
        if (instanceFragmentClassName and 112 == 0) {
            instanceFragmentClassName =
                instanceFragmentClassName or if (composer!!.changed(index)) 32 else 16
        }
        // Recompose unless neither the scope nor the index changed and the composer can skip
        if (instanceFragmentClassName and 731 != 146 || !composer!!.skipping) {
            val composerChange = ComposerKt.a
            // items[index] throws if index falls outside the list.
            val variant = items[index]
            val amount = this.trxAmount
            // A null trxAmount leaves the total null; a null interest rate counts as 0, so the
            // total is the bare amount. For example, 500,000 at 0.1 gives 550,000.
            val totalAmountWithInterest = amount?.let {
                val interestRate = variant.interestRate ?: 0.0
                NumberUtils.toInt((amount * interestRate) + amount)
            }
            TenorRadioButton(
                modifier = Modifier,
                tenorVariant = variant,
                amountWithInterest = CurrencyFormatter.format(totalAmountWithInterest),
                selectedId = selectedIdState.value,
                onClick = TenorSelectionRadioGroupSelect(onTenorSelect, variant, selectedIdState)
            )
        } else {
            // Skips this item's group and keeps what was composed before.
            composer.skipToGroupEnd()
        }
    }
}
