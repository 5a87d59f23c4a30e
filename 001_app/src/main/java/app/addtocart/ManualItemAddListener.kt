/*
 * Turns the dialog's manual-item result into an order-item request for the host activity's current
 * order and hands it to the activity's view model.
 */
package app.addtocart

import com.teltatix.app.home.cart.ordering.add_manual_item.AddManualItemDialog
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import com.teltatix.app.network.model.request.AddItemRequest

class ManualItemAddListener(
    private val activity: AddToCartV2Activity
) : AddManualItemDialog.ItemAddListener {
    override fun onItemAdded(count: Int, manualItemName: String) {
        // The search is cleared before the request is built, so the screen leaves any filtered
        // result once a manual item is submitted.
        activity.resetSearch()
        val value = AddItemRequest(
            count,
            false,
            name = manualItemName,
            orderId = activity.orderId,
        )
        // Only the count, the typed name and the activity's orderId come from the runtime; the two
        // false flags are fixed for every manual item.
        activity.viewModel.executeRoutine {
            activity.viewModel.addOrderItem(value, false)
        }
    }
}
