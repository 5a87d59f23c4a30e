/*
 * Selection callback for one list row: it reports that row's variant first, then stores the row
 * index it is given as the selected index.
 */
package app.tenor.selection

import androidx.compose.runtime.MutableState
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

class TenorVariantSelectedHandler(
    private val onVariantSelected: (TenorVariant) -> Unit,
    private val variant: TenorVariant,
    private val selectedIndex: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        onVariantSelected(variant)
        selectedIndex.value = index
    }
}
