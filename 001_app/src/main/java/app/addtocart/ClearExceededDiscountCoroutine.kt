package app.addtocart

import com.teltatix.app.network.model.response.SkuItemByNameResponse

internal class ClearExceededDiscountCoroutine {

    /**
     * Changes the given item in place and returns it; missing config or quantity leaves it
     * untouched.
     */
    suspend fun invoke(item: SkuItemByNameResponse.DataItem): SkuItemByNameResponse.DataItem {
        item.run {
            // The discount no longer applies once the requested quantity exceeds the discounted maximum
            val maxDiscountedQty = discountConfig?.maxDiscountedQty
            if (maxDiscountedQty != null && requestedQty != null) {
                // Equal to the maximum keeps the discount; with max 5, requesting 6 clears it.
                if (requestedQty!! > maxDiscountedQty && skuDiscountId != null) {
                    skuDiscountId = null
                }
            }
        }
        return item
    }
}
