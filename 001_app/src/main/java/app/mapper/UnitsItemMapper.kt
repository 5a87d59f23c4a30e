package app.mapper

import com.teltatix.app.network.model.NoteUnitQuantity
import com.teltatix.app.network.model.PriceTier
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.UnitsItem

/**
 * Turns a unit picked in the unit dialog (its entered quantity and first price tier) into the
 * unit of a transaction request and into the unit row an order item shows, and an order item's
 * unit back into the unit the dialog edits.
 */
class UnitsItemMapper {
    fun toTransactionUnit(unit: UnitsItem): TransactionUnitQuantity = TransactionUnitQuantity(
        id = unit.id,
        unit = unit.unitOfQuantity?.unitOfQty,
        unitId = unit.unitOfQuantity?.id ?: unit.id,
        quantity = unit.qtyEntered,
        // The supplier's price is what the merchant paid: the unit's buy price.
        buyPrice = unit.priceTiers?.firstOrNull()?.sellPrice,
        conversionFactor = unit.conversionFactor
    )

    fun toNoteUnitQuantity(unit: UnitsItem): NoteUnitQuantity = NoteUnitQuantity(
        id = unit.id,
        unit = unit.unitOfQuantity?.unitOfQty,
        unitId = unit.unitOfQuantity?.id ?: unit.id,
        quantity = unit.qtyEntered ?: 0,
        price = unit.priceTiers?.firstOrNull()?.sellPrice,
        priceTiers = unit.priceTiers,
        conversionFactor = unit.conversionFactor,
        unitOfQuantity = unit.unitOfQuantity,
        qtyEntered = unit.qtyEntered,
        isEnabled = unit.isEnabled
    )

    fun toUnitsItem(unit: NoteUnitQuantity): UnitsItem = UnitsItem(
        priceTiers = listOf(PriceTier(sellPrice = unit.price)),
        conversionFactor = unit.conversionFactor,
        id = unit.unitId,
        unitOfQuantity = UnitOfQuantity(unit.unit, unit.unitId),
        qtyEntered = unit.quantity
    )
}
