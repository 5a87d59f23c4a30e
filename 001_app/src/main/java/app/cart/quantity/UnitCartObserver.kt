package app.cart.quantity

import androidx.lifecycle.Observer
import app.lambdas.AddItemSuccessDto
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog

/**
 * Observes the result of adding an item.
 * Updates the dialog item's discountedOrderItemId and passes the final quantity to the callback.
 */
class UnitCartObserver(
    private val qtyRequest: Int,
    private val dialog: ChooseUnitVariantDialog,
    private val onResult: (Int?) -> Unit
) : Observer<AddItemSuccessDto> {
    override fun onChanged(value: AddItemSuccessDto) {
        // Nothing is stored if skuItem is null, and a response without data clears the id.
        dialog.selectedItem?.discountedOrderItemId =
            value.data?.id?.toString()
        // The callback gets null when the response has no data, and it runs before the dialog is
        // updated.
        onResult(value.data?.finalQty)
        dialog.onDiscountedQtyChanged(value.data?.finalQty, qtyRequest)
    }
}
