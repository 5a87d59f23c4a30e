package app.cart.quantity

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse

/**
 * Callback with the result of converting units and updating an order item.
 * Notifies the dialog's listener, then finishes and dismisses the dialog.
 */
class ConvertFailureAction(
    private val dialog: ChooseUnitVariantDialog
) : (ConvertUnitAndCreateOrderItemResponse) -> Unit {

    /**
     * The response is ignored. The listener hears onOrderItemUpdated, then the dialog completes
     * and dismisses.
     */
    override fun invoke(response: ConvertUnitAndCreateOrderItemResponse) {
        dialog.listener?.onOrderItemUpdated()
        ChooseUnitVariantDialog.completeOrderUpdate(dialog)
        dialog.dismiss()
    }
}
