package app.home.unit

import app.cart.quantity.UnitsAdapter
import com.teltatix.app.home.unit.SkuUnitBottomSheetDialog

class SkuUnitQuantityListener(
    private val dialog: SkuUnitBottomSheetDialog
) : UnitsAdapter.QuantityListener {
    override fun onQuantityChanged(position: Int, quantity: Int) {
        // If the selected item or its units are null, nothing is updated, but the total is still
        // recomputed (and submit enabled only above 0).
        val item = dialog.selectedItem?.units?.get(position)
        item?.qtyEntered = quantity
        dialog.updateTotalPrice(dialog.selectedItem?.units)
    }
}
