package app.home.unit

import app.cart.quantity.UnitsAdapter
import com.teltatix.app.home.unit.SkuUnitBottomSheetDialog

class SkuUnitQuantityListener(
    private val dialog: SkuUnitBottomSheetDialog
) : UnitsAdapter.QuantityListener {
    override fun onQuantityChanged(position: Int, quantity: Int) {
        // If the selected item or its units are null, nothing is updated, but showUnits still
        // runs.
        val item = dialog.selectedItem?.units?.get(position)
        item?.qtyEntered = quantity
        dialog.showUnits(dialog.selectedItem?.units)
        // A locked dialog keeps its confirm button state unchanged.
        if (!dialog.isLocked) {
            dialog.binding.confirmButton.isEnabled =
                dialog.selectedItem?.anyUnitQtyMoreThanZero ?: false
        }
    }
}
