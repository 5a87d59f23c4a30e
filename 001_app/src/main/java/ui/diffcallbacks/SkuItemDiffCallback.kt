/*
 * Lets SkuItemAdapter's list diffing match SKU items by id and rebind a row when the items differ
 * by equals, including the items behind the header and view-more rows.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.response.SkuItemByNameResponse

class SkuItemDiffCallback : DiffUtil.ItemCallback<SkuItemByNameResponse.DataItem>() {
    override fun areItemsTheSame(
        oldItem: SkuItemByNameResponse.DataItem,
        newItem: SkuItemByNameResponse.DataItem
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SkuItemByNameResponse.DataItem,
        newItem: SkuItemByNameResponse.DataItem
    ): Boolean =
        oldItem == newItem
}
