/*
 * Turns UnitQuantity lists into "quantity unit" text: buildQuantityText drops zero quantities and
 * joins the rest with commas, while generateUnit keeps every entry and puts "and" before the last.
 */
package com.teltatix.app.common.generator

import com.teltatix.app.network.model.UnitQuantity

class UnitTextGenerator {
    fun buildQuantityText(data: List<UnitQuantity>): String {
        val listed = data.filter {
            it.quantity != 0
        }
        return listed.joinToString(", ") { "${it.quantity} ${it.unit}" }
    }
    fun generateUnit(data: Any): String {
        val unitItems = data as List<UnitQuantity>

        return if (unitItems.size > 1) {
            // Example: 2 box, 3 pack, 1 pallet gives "2 box, 3 pack and 1 pallet"; a single entry
            // skips this branch.
            val lastValue = unitItems[unitItems.lastIndex]

            val firstItem = unitItems.dropLast(1).joinToString(", ") {
                "${it.quantity} ${it.unit}"
            }.plus(" and ")
            val unit = "${lastValue.quantity} ${lastValue.unit}"

            firstItem + unit
        } else {
            unitItems.joinToString(", ") { "${it.quantity} ${it.unit}" }
        }
    }
}
