/*
 * Renders one row of a lazy tenor list. It looks up the variant at the row index and works out the
 * amount with interest. It then hands both to renderTenorListItem with the current selection and a
 * handler that records a new selection.
 */
package app.tenor.selection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.util.formatAmount
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant
import kotlin.math.roundToInt

class TenorItemContent(
    private val variants: List<TenorVariant>,
    private val transactionAmount: Double?,
    private val selectedIndex: MutableState<Int>,
    private val onVariantSelected: (TenorVariant) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index comes from the lazy list and must lie within variants, or this throws.
        val variant = variants[index]
        // Amount plus interest for this tenor, or null when the transaction amount is unknown
        val installment = if (transactionAmount != null) {
            (transactionAmount + transactionAmount * (variant.interestRate ?: 0.0)).roundToInt()
        } else {
            null
        }
        // With amount 1000, a rate of 0.05 gives 1050, and a null rate counts as zero, giving
        // 1000.
        renderTenorListItem(variant = variant,
            installmentAmount = installment.formatAmount(),
            selectedVariantIndex = selectedIndex.value,
            onVariantSelected = TenorVariantSelectedHandler(
                onVariantSelected, variant, selectedIndex
            ),
            composer = composer)
    }
}
