/*
 * Click callback that reports the variant's own index field, not its list position, using -1 when
 * that field is null.
 */
package app.tenor.selection

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

class TenorSelectClickHandler(
    private val onIndexSelected: (Int) -> Unit, private val tenorVariant: TenorVariant
) : Function0<Unit> {
    override fun invoke() = onIndexSelected(tenorVariant.index ?: -1)
}
