package com.teltatix.app.network.model.response

import android.os.Parcelable
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.UnitsItem
import kotlinx.parcelize.Parcelize

/**
 * One page of SKUs from the sku and sku/recommendation endpoints: the page's totals in metadata
 * and the SKUs in data.
 */
data class SkuItemByNameResponse(
    val metadata: Metadata? = null,
    val data: List<DataItem>? = null
) {
    data class Metadata(
        val totalElements: Int? = null,
        val finalCount: Int? = null,
        val quantityCount: Int? = null,
        val requestedQuantityTotalPrice: Double? = null,
        val imsEnabled: Boolean? = null,
        val merchantCategoryName: String? = null
    )

    /**
     * One SKU; orderItemId is set once the SKU is in the active order.
     */
    @Parcelize
    data class DataItem(
        val orderItemId: String? = null,
        val skuPrice: SkuPrice? = null,
        var skuDiscountId: String? = null,
        var units: MutableList<UnitsItem>? = null,
        var discountedOrderItemId: String? = null,
        var requestedQty: Int? = null,
        val name: String? = null,
        val id: Int? = null,
        var skuId: Int? = null,
        val availableQty: Double? = null,
        val discountConfig: DiscountConfig? = null,
        val unitOfQuantity: UnitOfQuantity? = null,
        val skuImage: SkuImage? = null,
        val supplierId: String? = null,
        val listed: Boolean? = null,
        val finalQty: Double? = null
    ) : Parcelable {
        /** Null when there are no units; true once any unit has a quantity above 0. */
        val anyUnitQtyMoreThanZero: Boolean?
            get() = units?.any { (it.qtyEntered ?: 0) > 0 }

        /** A discount applies while there is a config whose remaining quantity is not 0. */
        val isDiscounted: Boolean
            get() = discountConfig != null && (discountConfig.maxDiscountedQty ?: 0) != 0

        /** The sell price after the discount when one applies; a missing price counts as 0. */
        val discountedPrice: Double
            get() {
                val price = skuPrice?.sellPrice ?: 0.0
                val rule = discountConfig?.discountRule
                return if (isDiscounted && rule != null) rule.valueType.calculateDiscountedPrice(price, rule.discountValue) else price
            }

        @Parcelize
        data class SkuPrice(val sellPrice: Double? = null) : Parcelable
    }
}
