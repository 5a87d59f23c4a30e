/*
 * Holds a list of requirement items and renders the one at a given index as a row padded 12dp on
 * each side, for use in a lazy list. The index must be within the list's bounds.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemsListContent(private val items: ArrayList<RequirementItem>) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        RequirementRow(
            modifier= Modifier.padding(horizontal=12.dp),
            item=items[index],
        )
    }
}
