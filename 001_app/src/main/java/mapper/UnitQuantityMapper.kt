package mapper

import com.teltatix.app.network.model.PriceTier
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.UnitsItem

/**
 * Turns a unit of an order item into the unit row the unit-variant dialog edits: its unit, price
 * and the quantity already ordered.
 */
class UnitQuantityMapper {
    fun map(unit: UnitQuantity?): UnitsItem = UnitsItem(
        priceTiers = listOf(PriceTier(sellPrice = unit?.price)),
        conversionFactor = unit?.conversionFactor,
        id = unit?.unitId,
        unitOfQuantity = UnitOfQuantity(unit?.unit, unit?.unitId),
        qtyEntered = unit?.quantity
    )
}
