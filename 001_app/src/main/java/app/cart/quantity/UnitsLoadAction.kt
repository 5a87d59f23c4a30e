/*
 * Fills the dialog's discount section once the product's unit details arrive. It converts the
 * units to UnitsItem rows and works out how many base units remain of the requested quantity. It
 * seeds and enables the discount quantity controls from that figure. It then passes the limits and
 * discounted price to the dialog, submits the rows, stores them on the item and totals the price.
 * Null data or an empty unit list changes nothing.
 */
package app.cart.quantity

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import mapper.UnitQuantityMapper
import kotlin.math.roundToInt

/**
 * Callback invoked with the product's unit details.
 * Maps units, sets quantities, updates adapter and dialog state.
 */
class UnitsLoadAction(
    private val dialog: ChooseUnitVariantDialog,
    private val item: SkuItemByNameResponse.DataItem
) : (FetchListProductItemResponse.DataItem?) -> Unit {

    override fun invoke(data: FetchListProductItemResponse.DataItem?) {
        if (data == null || data.units.isEmpty()) return

        item.skuId = item.id

        val mapper = UnitQuantityMapper()
        val normalizedUnits: MutableList<UnitsItem> = data.units
            .map { mapper.map(it) }
            .map { it as UnitsItem }
            .toMutableList()

        val discountLayout = dialog.binding.skuDiscountBinding

        // Total quantity already entered, in base units
        val totalEntered = data.units.sumOf { unit ->
            unit?.conversionFactor?.let { cf -> unit.quantity * cf } ?: 0
        }
        // For example, requestedQty 100 with units of 2 PACK at factor 20 and 5 BOTTLE at factor 1
        // gives 100 - 45 = 55. A null requestedQty gives null and an empty field.
        val maxEligibleQty = item.requestedQty?.let { it.toDouble() - totalEntered }
        discountLayout.qtyLayout.etUnitCount.setText(
            maxEligibleQty?.roundToInt()?.toString().orEmpty()
        )
        val maxEligible = item.discountConfig?.maxDiscountedQty ?: 0

        // A remaining quantity that is null, zero or negative disables minus and typing.
        val isRequestedQtyLowerThanMaxEligible = maxEligibleQty != null && maxEligibleQty > 0.0

        discountLayout.qtyLayout.ivButtonMinus.isEnabled = isRequestedQtyLowerThanMaxEligible
        discountLayout.qtyLayout.etUnitCount.isEnabled = isRequestedQtyLowerThanMaxEligible

        // Plus is disabled and the units are enabled only when the remaining quantity exactly
        // equals maxDiscountedQty. A missing config counts as 0.
        if (maxEligibleQty != null && maxEligible.toDouble() == maxEligibleQty) {
            discountLayout.qtyLayout.ivButtonPlus.isEnabled = false
            dialog.setUnitsEnabled(item, true)
        }

        dialog.validateQuantity(
            maxEligible,
            maxEligibleQty?.toInt()
        )

        val discountValue: Double =
            item.discountConfig?.discountRule?.discountValue ?: 0.0
        val valueType = item.discountConfig
            ?.discountRule?.valueType

        val price = item.skuPrice?.sellPrice ?: 0.0

        // Null when the rule has no valueType. A missing price or discount value counts as 0.0.
        val discountedPrice =
            valueType?.calculateDiscountedPrice(
                price,
                discountValue
            )

        dialog.bindQuantityListeners(
            dialog.binding,
            maxEligibleQty?.toInt() ?: 0,
            discountedPrice,
            maxEligible
        )

        // The adapter gets the list first, and the same list is stored on the item before
        // updateTotalPrice reads item.units.
        dialog.unitAdapter?.submitList(normalizedUnits)
        item.units = normalizedUnits
        dialog.orderItemId = item.orderItemId?.toInt()
        dialog.updateTotalPrice(item.units)
    }
}
