/*
 * Diffs lists of TransactionUnitQuantity: entries with equal id are kept as one item across
 * updates, and their row rebinds only when equals reports a change.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.TransactionUnitQuantity

class TransactionUnitQuantityPrimaryDiffCallback :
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
