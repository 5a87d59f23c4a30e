package app.di6

import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem

internal class ListItemGetter(
    private val data: List<DataItem>,
) : Function1<Int, DataItem?> {
    // Every item shares the same (null) content type.
    override fun invoke(index: Int): DataItem? {
        // Still throws IndexOutOfBoundsException when index is outside data.
        data[index]
        return null
    }
}
