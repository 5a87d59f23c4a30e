/*
 * Binds paged order items to rows of the merchant order-item layout and leaves the price and
 * quantity text to subclasses. A loaded item fills the title, quantity, price and image, and both
 * buttons get listeners built from the adapter and the item. A slot that is not loaded yet, where
 * getItem returns null, shows the placeholder instead. Whether the add button or the edit button
 * appears depends on whether any unit has a nonzero entered quantity.
 */
package app.cart.ordering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding2.MerchantOrderItemRowBinding
import app.lambdas.ItemViewHolder
import utils.PriceFormatter
import app.sku.Callback
import ui.diffcallbacks.OrderItemDiffCallback

import com.teltatix.app.R
import com.teltatix.app.network.model.NoteUnitQuantity
import com.teltatix.app.network.model.OrderItem
import com.bumptech.glide.Glide

import androidx.paging.PagingDataAdapter

abstract class OrderItemAdapter(
    diffCallback: OrderItemDiffCallback,
    val listener: Callback<OrderItem>
) : PagingDataAdapter<OrderItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * True only when some unit has a non-null, nonzero qtyEntered. Null or empty lists give
         * false: units with quantities [0, null] give false, and [0, 2] give true.
         */
        fun hasUnits(units: List<NoteUnitQuantity>?): Boolean {

            if (units == null)
                return false
            if (units.isEmpty())
                return false
            if (units.isNotEmpty()){
                return units.any { it.qtyEntered != 0 && it.qtyEntered != null }
            }

            return false
        }
    }

    /**
     * Subclasses decide which price and quantity text a row shows. A null price leaves the price
     * text empty.
     */
    abstract fun getPrice(orderItem: OrderItem): Double?
    abstract fun getQuantityText(orderItem: OrderItem): String

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(
            MerchantOrderItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val skuItem = getItem(position)
        if (skuItem != null) {
            with(itemViewHolder.binding) {
                // Rows are recycled, so each bind resets both visibilities that the other branch
                // sets.
                parentLayout.visibility = View.VISIBLE
                parentPlaceHolder.root.visibility = View.GONE
                addButton.isEnabled = true

                val qtyRequested = skuItem.requestedQty?.toInt() ?: 0

                tvSkuTitle.text = skuItem.name
                tvQuantity.text = tvQuantity.context.getString(R.string.text_quantity_title)
                    .format(getQuantityText(skuItem))
                tvSkuPrice.text = getPrice(skuItem)?.let { PriceFormatter.format(it) }

                Glide.with(ivSku.context)
                    .load(skuItem.skuImage?.gcsUrl)
                    .placeholder(R.drawable.ic_placeholder_sku)
                    .into(ivSku)

                addButton.setOnClickListener(OrderItemRemoveListener(this@OrderItemAdapter, skuItem))
                editButton.setOnClickListener(OrderItemDeleteListener(this@OrderItemAdapter, skuItem))

                // Exactly one of the two buttons shows: add when no unit has an entered quantity,
                // and edit otherwise.
                addButton.visibility = if (!hasUnits(skuItem.units)) View.VISIBLE else View.GONE
                editButton.visibility = if (hasUnits(skuItem.units)) View.VISIBLE else View.GONE
            }
        } else {
            with(itemViewHolder.binding) {
                parentLayout.visibility = View.GONE
                parentPlaceHolder.root.visibility = View.VISIBLE
            }
        }
    }
}
