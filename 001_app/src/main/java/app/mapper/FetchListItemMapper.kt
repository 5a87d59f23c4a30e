/*
 * Converts one fetched list product entry into the SKU item shape used elsewhere. It fills the
 * constructor by position and passes each unit through AppUiHelpers.toUnitsItem.
 */
package app.mapper

import app.ui2.AppUiHelpers
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class FetchListItemMapper {

    val unitMapper = AppUiHelpers

    fun toSkuItem(item: FetchListProductItemResponse.DataItem): SkuItemByNameResponse.DataItem {
        // The id appears twice, first as a string and later unchanged. Units are mapped with no
        // null check, and fields this source lacks stay null.
        return SkuItemByNameResponse.DataItem(
            item.id?.toString(),
            SkuItemByNameResponse.DataItem.SkuPrice(item.price),
            item.skuDiscountId,
            item.units.map { unitMapper.toUnitsItem(it) }.toMutableList(),
            null,
            item.requestedQty,
            item.name,
            item.id,
            item.skuId,
            item.availableQty,
            null,
            UnitOfQuantity(item.unitOfQty),
            item.skuImage,
            null,
            true,
            null
        )
    }
}
