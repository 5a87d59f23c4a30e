package app.cart.quantity

import androidx.lifecycle.Observer
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.response.EditQtyItemResponse

/**
 * Observes the result of editing an item's quantity.
 * Passes the final quantity to the callback.
 */
class UnitQtyObserver(
    private val qtyRequest: Int,
    private val dialog: ChooseUnitVariantDialog,
    private val onResult: (Int?) -> Unit
) : Observer<EditQtyItemResponse.Data?> {
    /**
     * A null emission passes null to both the callback and updateQuantity, with qtyRequest kept as
     * requested.
     */
    override fun onChanged(data: EditQtyItemResponse.Data?) {
        onResult(data?.finalQty)
        dialog.onDiscountedQtyChanged(data?.finalQty, qtyRequest)
    }
}
