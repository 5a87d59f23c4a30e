/*
 * Feeds a list of item composables to a lazy list, one item each, keyed by position.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class LazyListContent(private val photos: ArrayList<ItemsListContent>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        return scope.items(
            items = photos,
            itemContent = { photo -> photo() }
        )
    }
}
