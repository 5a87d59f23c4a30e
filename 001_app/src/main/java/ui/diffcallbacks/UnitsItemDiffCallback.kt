/*
 * Matches units by id across list updates and rebinds a row only when equals reports a change.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.UnitsItem

class UnitsItemDiffCallback : DiffUtil.ItemCallback<UnitsItem>() {
    override fun areItemsTheSame(oldItem: UnitsItem, newItem: UnitsItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: UnitsItem, newItem: UnitsItem): Boolean =
        oldItem == newItem
}
