/*
 * Maps a UnitsItem to its unitOfQty text; a missing unitOfQuantity yields "null".
 */
package quantity

import com.teltatix.app.network.model.UnitsItem

object UnitNameSelector : Function1<UnitsItem, CharSequence> {
    override fun invoke(unit: UnitsItem): CharSequence {
        return unit.unitOfQuantity?.unitOfQty.toString()
    }
}
