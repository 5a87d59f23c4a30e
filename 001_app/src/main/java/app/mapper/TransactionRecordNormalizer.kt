/*
 * Prepares transaction record requests by splitting them on whether a SKU id is present.
 */
package app.mapper

import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.request.TransactionRecordItemRequest

/**
 * Items without a SKU are rebuilt from their first unit; the others keep only their
 * non-zero units and get their total quantity in base units. Results collect in [result].
 */
class TransactionRecordNormalizer {

    /**
     * This list is never cleared, so each normalize call appends to it and returns it. A second
     * call also returns the first call's items.
     */
    val result = ArrayList<TransactionRecordItemRequest>()

    fun normalize(
            data: List<TransactionRecordItemRequest>
    ): ArrayList<TransactionRecordItemRequest> {
        for (item in data) {
            if (item.skuId == null) {
                // Null units leave prices and quantity null; an empty unit list throws here.
                val firstUnit = item.units?.get(0)
                val normalizedItem =
                        TransactionRecordItemRequest(
                                id = item.id,
                                buyPrice = firstUnit?.buyPrice,
                                sellPrice = firstUnit?.sellPrice,
                                listed = item.listed,
                                finalQty = firstUnit?.quantity?.toDouble(),
                                name = item.name,
                                units = null
                        )
                result.add(normalizedItem)
            } else {
                val filteredUnits = arrayListOf<TransactionUnitQuantity>()
                // Sums conversionFactor times quantity over all units, with a null on either side
                // counting as zero. Units (12, 2), (1, 0) and (1, 5) give 29, and the filter keeps
                // the first and third. A unit with a null quantity is kept but adds nothing.
                val qty =
                        item.units?.fold(0) { acc, u ->
                            u.takeIf { it.quantity != 0 }?.let { filteredUnits.add(it) }
                            acc + ((u.conversionFactor ?: 0).times(other = u.quantity ?: 0))
                        }
                        ?: 0
                // The input item itself is changed and added, not a copy.
                item.skuImage = null
                item.listed = true
                item.finalQty = qty.toDouble()
                item.units = filteredUnits
                result.add(item)
            }
        }
        return result
    }
}
