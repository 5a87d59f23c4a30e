package app.mapper

import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.request.TransactionRecordItemRequest

/**
 * The sales record's unit rows: each transaction item's units, named and pictured after their
 * item (moved out of app.ui2.ComposeHelpers, where the build had merged it with library code).
 */
class TransactionItemUnitsMapper {
    /**
     * Get a flat list of the given items' units that have a quantity, preserving the units' order.
     */
    fun flattenItemUnits(data: List<TransactionRecordItemRequest>): ArrayList<TransactionUnitQuantity> {
        val result = ArrayList<TransactionUnitQuantity>()

        // Items with null units and units with null quantity are skipped, and empty data gives an
        // empty list.
        for (item in data) {
            val units: Iterable<TransactionUnitQuantity>? = item.units
            if (units != null) {
                for (u in units) {
                    if (u.quantity != null) {
                        // Name and image URL come from the parent item. The URL is null when the
                        // item has no skuImage.
                        result.add(
                            TransactionUnitQuantity(
                                u.id,
                                u.unit,
                                item.name,
                                u.unitId,
                                u.quantity,
                                u.sellPrice,
                                u.buyPrice,
                                item.skuImage?.gcsUrl,
                                u.conversionFactor // Preserve the conversion factor when flattening units
                            )
                        )
                    }
                }
            }
        }

        return result
    }
}
