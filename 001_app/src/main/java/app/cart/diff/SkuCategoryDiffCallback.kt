/*
 * Tells RecyclerView's DiffUtil how SKU category rows change: the same id means the same row, and
 * full equality of the data item decides whether that row must be rebound.
 */
package app.cart.diff

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse

class SkuCategoryDiffCallback : DiffUtil.ItemCallback<SkuCategoriesResponse.DataItem>() {
    override fun areContentsTheSame(
        oldItem: SkuCategoriesResponse.DataItem,
        newItem: SkuCategoriesResponse.DataItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: SkuCategoriesResponse.DataItem,
        newItem: SkuCategoriesResponse.DataItem
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
