/*
 * DiffUtil callback for cart rows: rows match by orderId, and their contents match when the whole
 * DataItem is equal.
 */
package app.cart.listeners

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.response.FetchListProductItemResponse.DataItem

 class FinalCartDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) : Boolean {
        // Rows that share an orderId count as one item, so a changed field is treated as a change
        // rather than a move.
        return oldItem.orderId == newItem.orderId
    }

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) : Boolean {
        return oldItem == newItem
    }
}
