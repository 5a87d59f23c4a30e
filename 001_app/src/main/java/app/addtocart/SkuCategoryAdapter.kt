/*
 * Shows SKU categories as toggleable chips in a diffing list adapter. Callers push a list through
 * updateItems, which can first force every item's checked flag. A tap on a chip flips that item's
 * flag in place and reports the position to the optional listener as selected or deselected.
 */
package app.addtocart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.diff.SkuCategoryDiffCallback
import com.teltatix.app.R
import com.teltatix.app.network.model.response.cart.categories.SkuCategoriesResponse
import com.google.android.material.chip.Chip

class SkuCategoryAdapter(diffUtil: SkuCategoryDiffCallback) :
    ListAdapter<SkuCategoriesResponse.DataItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * This is optional. When it is null, tapping a chip still flips the item's flag but nobody is
     * told.
     */
    var listener: CategoryChipListener? = null

    /**
     * A non-null value overwrites isChecked on every item object. A null value keeps each item's
     * flag. A null data list submits null, which clears the adapter.
     */
    fun updateItems(data: ArrayList<SkuCategoriesResponse.DataItem>?, value: Boolean?) {
        value?.let {
            data?.forEach {
                it.isChecked = value
            }
        }

        // toMutableList hands over a new list instance, because ListAdapter ignores a submit of
        // the same list it already holds.
        this.submitList(data?.toMutableList())
    }

    interface CategoryChipListener {
        fun onCategorySelected(position: Int)
        fun onCategoryDeselected(position: Int)
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        getItem(position)?.let { item ->
            with(viewHolder.itemView) {
                val chips = findViewById<Chip>(R.id.chips)
                chips.text = item.name.toString()
                // A null isChecked is shown as checked.
                chips.isChecked = item.isChecked ?: true
                chips.isSelected = item.isChecked ?: true
                chips.setOnClickListener {
                    // The toggle works like this: null becomes true, true becomes false, and false
                    // becomes true. So a never-set item reports selected on its first tap.
                    item.isChecked = item.isChecked?.let { !it } ?: true
                    if (item.isChecked == true) {
                        // layoutPosition is read when the click happens, so the reported position
                        // follows the item's current place in the layout.
                        listener?.onCategorySelected(viewHolder.layoutPosition)
                    } else {
                        listener?.onCategoryDeselected(viewHolder.layoutPosition)
                    }
                }
            }
        }
    }

    /**
     * Every row inflates the same chip layout, because the adapter has a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sku_category, parent, false)
        return CategoryViewHolder(view)
    }
}
