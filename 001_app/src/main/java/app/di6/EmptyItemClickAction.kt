/*
 * Turns a DataItem callback into a no-argument action that passes a newly constructed DataItem on
 * each call.
 */
package app.di6

import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem

internal class EmptyItemClickAction(
    private val onItemClick: Function1<DataItem, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(DataItem())
    }
}
