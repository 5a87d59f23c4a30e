/*
 * Joins the unitOfQty of each unit that has one into a comma-separated string, skipping units
 * where it is null.
 */
package com.teltatix.app.common.generator

import com.teltatix.app.network.model.UnitsItem

class SkuUnitTextGenerator {
    fun buildSkuUnitText(units: List<UnitsItem>): String {
        val unitQtyItem: MutableList<UnitsItem> = mutableListOf()
        units.forEach {
            it?.unitOfQuantity?.unitOfQty?.let { _ ->
                unitQtyItem.add(it)
            }
        }

        // An empty list, or one where no unit has a value, yields an empty string.
        return unitQtyItem.joinToString(", ") { it?.unitOfQuantity?.unitOfQty.toString() }
    }
}
