package app.cart.quantity

import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ChooseUnitVariantDialog
import com.teltatix.app.network.model.response.ConvertUnitAndCreateOrderItemResponse

/**
 * Callback with the result of converting units and creating an order item.
 * Passes the response to the dialog's listener, then finishes and dismisses the dialog.
 */
class ConvertedOrderAction(
    private val dialog: ChooseUnitVariantDialog
) : (ConvertUnitAndCreateOrderItemResponse) -> Unit {

    /**
     * The listener runs before completeOrderUpdate and dismiss, so the dialog is still open when
     * it is notified.
     */
    override fun invoke(response: ConvertUnitAndCreateOrderItemResponse) {
        dialog.listener?.onOrderItemConverted(response)
        ChooseUnitVariantDialog.completeOrderUpdate(dialog)
        dialog.dismiss()
    }
}
