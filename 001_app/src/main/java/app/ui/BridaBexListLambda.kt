/*
 * Supplies the body of a lazy list: it adds one row for each element of the observed AmountLimit
 * list, and each row is drawn by PolicyListRow with the shared selection state, view model and
 * name holder.
 */
package app.ui

import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope
import app.tempo.model.AmountLimit

class BridaBexListLambda(
    private val items: SnapshotStateList<AmountLimit>,
    private val selectedItem: MutableState<String>,
    private val viewModel: BridaBexViewModel,
    private val itemName: MutableState<String>
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The count is read when this body runs, so it must run again to pick up added or removed
        // elements; a null key leaves rows identified by position, and the element itself serves
        // as the content type.
        scope.items(
            count = items.size,
            key = null,
            contentType = { index ->
                val item = items[index]
                item
            },
            itemContent = { itemIndex ->
                PolicyListRow(
                    itemIndex,
                    items,
                    selectedItem,
                    viewModel,
                    itemName
                )
            }
        )
    }
}
