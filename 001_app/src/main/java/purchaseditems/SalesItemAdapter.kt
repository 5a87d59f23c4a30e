/*
 * Shows purchased transaction items in a RecyclerView, each row naming the item and nesting a
 * QuantityAdapter for its units. Unit edits in a nested list reach UnitsForwardingListener, which
 * reports this adapter's whole current list to the ItemsSubmitListener.
 */
package purchaseditems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RowItemPurchasedItemsBinding
import app.purchase.quantity.QuantityAdapter
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import ui.diffcallbacks.TransactionRecordItemDiffCallback
import ui.diffcallbacks.TransactionUnitQuantitySecondaryDiffCallback

class SalesItemAdapter(
    diffCallback: TransactionRecordItemDiffCallback,
    context: Context,
    val listener: ItemsSubmitListener,
) : ListAdapter<TransactionRecordItemRequest, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).apply {
            // Keeps this holder out of RecyclerView's reuse pool.
            setIsRecyclable(false)
            val item = getItem(position)

            binding.apply {
                // A new nested adapter is built on every bind and replaces any earlier one on
                // rvEditPrice.
                val unitsAdapter = QuantityAdapter(
                    TransactionUnitQuantitySecondaryDiffCallback(),
                    UnitsForwardingListener(this@SalesItemAdapter),
                )
                rvEditPrice.adapter = unitsAdapter
                unitsAdapter.skuId = item.skuId
                // toList submits a new list instance; null units submit null, leaving the nested
                // list empty.
                unitsAdapter.submitList(item.units?.toList())

                tvOrderItemName.text = item.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowItemPurchasedItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: RowItemPurchasedItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ItemsSubmitListener {
        fun onItemsChanged(items: List<TransactionRecordItemRequest>)
    }
}
