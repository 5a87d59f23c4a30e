/*
 * Matches TransactionUnitQuantity entries by id when a new list is submitted, and refreshes a
 * matched row only when equals shows its contents changed.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.TransactionUnitQuantity

class TransactionUnitQuantityTertiaryDiffCallback :
    DiffUtil.ItemCallback<TransactionUnitQuantity>() {
    override fun areItemsTheSame(
        oldItem: TransactionUnitQuantity,
        newItem: TransactionUnitQuantity
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: TransactionUnitQuantity,
        newItem: TransactionUnitQuantity
    ): Boolean =
        oldItem == newItem
}
