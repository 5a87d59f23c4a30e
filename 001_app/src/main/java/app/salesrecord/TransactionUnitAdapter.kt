/*
 * Shows transaction units in a RecyclerView list, with one inflated order-item row per unit, and
 * the diff callback decides which rows change when a new list is submitted. Binding fills in the
 * image, name, quantity with unit, and line total. Rows whose quantity is zero are collapsed.
 */
package app.salesrecord

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderDetailsSingleItemBinding
import utils.format
import com.teltatix.app.R
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.bumptech.glide.Glide
import ui.diffcallbacks.TransactionUnitQuantityPrimaryDiffCallback

class TransactionUnitAdapter(
    diffCallback: TransactionUnitQuantityPrimaryDiffCallback
) : ListAdapter<TransactionUnitQuantity, TransactionUnitAdapter.ItemViewHolder>(diffCallback) {

    inner class ItemViewHolder(val binding: OrderDetailsSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val currentItemBinding = holder.binding

        // Items with a quantity of zero are collapsed instead of removed
        if (item.quantity != 0) {
            currentItemBinding.itemLayout.visibility = View.VISIBLE
            // Fresh layout params on each bind undo the zero size that a recycled, collapsed row
            // may still carry.
            currentItemBinding.itemLayout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            currentItemBinding.itemLayout.visibility = View.GONE
            // Setting GONE together with zero-size params makes sure the hidden row takes no
            // height in the list.
            currentItemBinding.itemLayout.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        Glide.with(currentItemBinding.orderItemImageView.context)
            .load(item.gcsImage)
            .placeholder(R.drawable.ic_placeholder_sku)
            .into(currentItemBinding.orderItemImageView)
        currentItemBinding.orderItemNameTextView.text = item.name
        /**
         * A null quantity shows as 0 and a null unit as empty, so quantity 3 with unit pcs reads
         * "x 3 pcs".
         */
        currentItemBinding.unitOfQuantityTextView.text = "x ${item.quantity ?: 0} ${item?.unit ?: ""}"
        /**
         * The line total is sellPrice times quantity, so 2500 times 3 gives 7500; a null price
         * leaves the value null when it reaches format.
         */
        currentItemBinding.amountOfOrderItemTextView.text = (item.sellPrice?.times(item.quantity ?: 0)).format()


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            OrderDetailsSingleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
