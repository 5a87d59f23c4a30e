/*
 * Supplies lazy-list content that adds one item per interest fee in the given immutable list and
 * renders each with InterestFeeItems, so an instance can be passed wherever a LazyListScope
 * builder is expected.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.teltatix.app.stilib.data.model.InterestFeeData
import kotlinx.collections.immutable.ImmutableList

internal class InterestFeeListContent(
    private val interestFees: ImmutableList<InterestFeeData.InterestFee>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(interestFees) { interestFee ->
            InterestFeeItems(item = interestFee)
        }
    }
}
