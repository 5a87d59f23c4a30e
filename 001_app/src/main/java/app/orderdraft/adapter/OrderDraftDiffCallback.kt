package app.orderdraft.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse

/**
 * DiffUtil callback used to update only differing data items in a list.
 * This will help the RecyclerView update only the items that have changed (add, remove, or change)
 */

class OrderDraftDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Matches items by orderId. Both arguments must be OrderDraftResponse.DataItem, or the cast
     * throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as OrderDraftResponse.DataItem).orderId == (newItem as OrderDraftResponse.DataItem).orderId
    }

    /**
     * Compares with equals, so a change in any compared field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as OrderDraftResponse.DataItem?) == (newItem as OrderDraftResponse.DataItem?)
    }
}
