/*
 * Binds one DataItem to a click callback, so calling the action reports that item.
 */
package app.di6

import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem

internal class ItemClickAction(
    private val onItemClick: Function1<DataItem, Unit>,
    private val item: DataItem,
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(item)
    }
}
