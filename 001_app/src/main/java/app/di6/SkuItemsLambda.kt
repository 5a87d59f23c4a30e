/*
 * Renders the card for the list item at a given index and attaches a click action bound to that
 * item.
 */
package app.di6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem

internal class SkuItemsLambda(
    private val data: List<DataItem>,
    private val callback: Function1<DataItem, Unit>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within data; otherwise the list access throws.
        val item = data[index]
        SkuItemCard(item = item, onClick = ItemClickAction(callback, item))
    }
}
