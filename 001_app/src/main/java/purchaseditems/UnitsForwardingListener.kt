package purchaseditems

import app.purchase.quantity.QuantityAdapter
import com.teltatix.app.network.model.TransactionUnitQuantity

/**
 * Forwards unit changes from a [QuantityAdapter] to the adapter's
 * [SalesItemAdapter.ItemsSubmitListener] together with the adapter's current items.
 */
class UnitsForwardingListener(val adapter: SalesItemAdapter) :
    QuantityAdapter.ItemsChangedListener {
    /**
     * The changed unit list is ignored; listener always receives the adapter's full currentList
     * instead.
     */
    override fun onItemsChanged(list: List<TransactionUnitQuantity>) {

        with(adapter) {
            listener.onItemsChanged(currentList)
        }
    }
}
