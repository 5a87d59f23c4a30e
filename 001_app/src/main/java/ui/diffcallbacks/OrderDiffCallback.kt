/*
 * Matches orders by orderId and rebinds a row only when the order's equals reports a change.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.Order

class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem.orderId == newItem.orderId

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem == newItem

}
