/*
 * Treats two TransactionUnitQuantity entries with the same id as one list item, and rebinds that
 * row only when equals finds the old and new entries differ.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.TransactionUnitQuantity

class TransactionUnitQuantitySecondaryDiffCallback :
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
