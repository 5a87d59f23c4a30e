/*
 * Builds the same SKU item shape from an order item, wrapping its price in SkuPrice and its
 * unit-of-quantity value in UnitOfQuantity.
 */
package app.mapper

import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class OrderItemMapper {

    val unitMapper = UnitsItemMapper()

    fun toSkuItem(data: OrderItem): SkuItemByNameResponse.DataItem {
        // Units pass through UnitsItemMapper.toUnitsItem, and null units stay null rather than
        // becoming an empty list. Discount and available quantity are left null.
        return SkuItemByNameResponse.DataItem(
            data.id?.toString(),
            SkuItemByNameResponse.DataItem.SkuPrice(data.price),
            null,
            data.units?.map(unitMapper::toUnitsItem)?.toMutableList(),
            null,
            data.requestedQty,
            data.name,
            data.id,
            data.skuId,
            null,
            null,
            UnitOfQuantity(data.unitOfQty),
            data.skuImage,
            null,
            true,
            null
        )
    }
}
