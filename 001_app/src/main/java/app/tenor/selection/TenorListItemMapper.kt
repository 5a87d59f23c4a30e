/*
 * Maps a list index to its item key by passing the variant to the no-op handler, so every key is
 * null.
 */
package app.tenor.selection

import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant

class TenorListItemMapper(
    private val variants: List<TenorVariant>,
    private val keySelector: NoOpTenorHandler
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keySelector(variants[index])
}
