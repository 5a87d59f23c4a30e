/*
 * Adds one lazy-list item for each DayLimit in a snapshot list. The highlight states and the view
 * model are handed to the item content for each item.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.tempo.model.DayLimit
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

class TempoItemsRow(
    private val items: SnapshotStateList<DayLimit>,
    private val highlightedDay: MutableState<String>,
    private val viewModel: BridaBexViewModel,
    private val highlightedValue: MutableState<String>,
) : (LazyListScope) -> Unit {
    /**
     * tempoItemContent is called again on every invoke, so each run builds a new item content
     * lambda from the current constructor values.
     */
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.items(
            items = items,
            itemContent = tempoItemContent(items, highlightedDay, viewModel, highlightedValue),
        )
    }
}
