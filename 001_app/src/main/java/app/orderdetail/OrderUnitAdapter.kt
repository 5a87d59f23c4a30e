/*
 * Binds each OrderUnitResponse in items to one order-line row, showing the name, quantity and line
 * total, the product image, and the promo, return and no-stock labels. Where quantity or price
 * differs from requestedQuantity or requestedPrice, the requested value is shown struck through
 * beside it. A row with zero quantity is either collapsed to zero size or kept, depending on its
 * return state. Rows are recycled, so the view holder records the layout's original image alpha
 * and text colors; a row dimmed as out of stock is restored from them when it is bound again.
 */
package app.orderdetail

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveColor
import utils.format
import com.teltatix.app.R
import com.teltatix.app.network.model.response.OrderUnitResponse
import com.bumptech.glide.Glide

class OrderUnitAdapter(
    val context: Context
) : RecyclerView.Adapter<OrderUnitAdapter.OrderUnitViewHolder>() {

    /**
     * The list is replaced as a whole. Assigning it triggers no refresh here.
     */
    var items = listOf<OrderUnitResponse>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderUnitViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_order_item_name).text = item.name
        // The text reads like "x 3 pcs". A missing quantity shows as 0.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unit_of_quantity).text =
            "x ${item.units?.quantity ?: 0} ${item.units?.unit}"
        if (item.units?.price != null) {
            val units = item.units!!
            // The line total is quantity times price: for example, 3 × 2500.0 = 7500.0 before
            // format(). A null quantity counts as 0.0, and with no price at all the total is 0.0.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_amount_of_order_item).text =
                ((item.units?.quantity?.toDouble() ?: 0.0) * (units.price ?: 0.0)).format()
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_amount_of_order_item).text =
                0.0.format()
        }
        // Rows with a nonzero quantity take the full width and wrap their height. Rows matching
        // neither branch also take the full width and wrap their height.
        if ((item.units?.quantity ?: 0) != 0) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_layout).visibility
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_layout).layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
        } else if (item.isReturned == false || item.units?.requestedQuantity == 0) {
            // Collapse the row to a zero size to hide it
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_layout).visibility
            // This branch is reached only when quantity is zero or missing. For example,
            // isReturned false or requestedQuantity 0 collapses the row, while isReturned true
            // with requestedQuantity 4 falls through and keeps it.
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_layout).layoutParams =
                RecyclerView.LayoutParams(0, 0)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_layout).layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_amount_of_order_item).visibility =
            if ((item.units?.price ?: 0.0) > 0.0 && (item.units?.quantity ?: 0) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_units_of_quantity).visibility =
            if ((item.units?.quantity ?: 0) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Loads the SKU image into the row, showing ic_placeholder_sku until the image arrives.
        Glide.with(holder.itemView.context)
            .load(item.skuImage?.gcsUrl)
            .placeholder(R.drawable.ic_placeholder_sku)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_order_item))
        holder.itemView.findViewById<Group>(R.id.group_promo).visibility =
            if (item.skuDiscountId != null) View.VISIBLE else View.GONE
        // The requested price shows only when it differs from price and requestedQuantity is above
        // 0. For example, price 2000.0, requestedPrice 2500.0 and requestedQuantity 2 make it
        // visible.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_amount_of_order_item).visibility =
            if (item.units?.price != item.units?.requestedPrice && (item.units?.requestedQuantity
                    ?: 0) > 0
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The requested quantity shows when it differs from quantity and is above 0. Quantity 3
        // with a requested 5 shows it; a requested 0 or null hides it.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_units_of_quantity).visibility =
            if (item.units?.quantity != item.units?.requestedQuantity && (item?.units?.requestedQuantity
                    ?: 0) > 0
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The requested price is struck through, so the current price reads as its replacement.
        if (item.units?.price != item.units?.requestedPrice) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_amount_of_order_item).text =
                item.units?.requestedPrice?.format()
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_amount_of_order_item).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_new_return_item_label).visibility =
            if (item.isReturned == true) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_new_return_item_added_label).visibility =
            if (item.isAddedReturn == true) View.VISIBLE else View.GONE
        // Out of stock means quantity is 0 or null while requestedQuantity differs, for example
        // quantity 0 with requestedQuantity 5. Such a row is dimmed to alpha 0.4, its text is
        // greyed with black_02, and its return label is hidden even when isReturned is true.
        // Quantity 0 with requestedQuantity 0 does not count as out of stock.
        if (item.units?.quantity != item.units?.requestedQuantity && (item?.units?.quantity ?: 0) == 0) {
            holder.itemView.findViewById<ImageView>(R.id.iv_no_stock_label).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_new_return_item_label).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_order_item).alpha = 0.4F
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_order_item_name).setTextColor(
                holder.itemView.context.resolveColor(R.color.black_02)
            )
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unit_of_quantity).setTextColor(
                holder.itemView.context.resolveColor(R.color.black_02)
            )
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_amount_of_order_item)
                .setTextColor(
                    holder.itemView.context.resolveColor(R.color.black_02)
                )
        } else {
            // Restores the values captured in the view holder, because a recycled row may still
            // carry the dimming from an earlier out-of-stock item.
            holder.itemView.findViewById<ImageView>(R.id.iv_no_stock_label).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_order_item).alpha = holder.imageAlpha
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_order_item_name)
                .setTextColor(holder.nameColors)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_unit_of_quantity)
                .setTextColor(holder.quantityColors)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_amount_of_order_item)
                .setTextColor(holder.amountColors)
        }
        // The requested quantity is struck through, for example "x 5 pcs" beside the current "x 3
        // pcs".
        if (item.units?.quantity != item.units?.requestedQuantity) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_units_of_quantity).text =
                "x ${item.units?.requestedQuantity} ${item.units?.unit}"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_req_units_of_quantity).paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The row is inflated against parent so it gets the right layout params, but it is not
     * attached; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderUnitViewHolder {
        return OrderUnitViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_order_details_single_item, parent, false)
        )
    }

    /**
     * These are read once at inflation, before any bind changes them, so they hold the layout's
     * own defaults for restoring rows.
     */
    inner class OrderUnitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageAlpha = view.findViewById<ImageView>(R.id.iv_order_item).alpha
        val nameColors = view.findViewById<AppCompatTextView>(R.id.tv_order_item_name).textColors
        val quantityColors = view.findViewById<AppCompatTextView>(R.id.tv_unit_of_quantity).textColors
        val amountColors = view.findViewById<AppCompatTextView>(R.id.tv_amount_of_order_item).textColors
    }
}
