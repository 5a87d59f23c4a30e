/*
 * Shows a placeholder item in a lazy list; tapping it passes a new default DataItem to the given
 * callback.
 */
package app.di6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem

internal class ClickableItemSlot(
    private val callback: Function1<DataItem, Unit>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Keyed on callback, so the tap action is rebuilt only when the callback changes.
        val caller = remember(callback) { EmptyItemClickAction(callback) }
        RecommendationPlaceholder(onTap = caller)
    }
}
