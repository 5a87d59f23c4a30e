/*
 * Shows each TransactionUnitQuantity as a row with its quantity label and editable total capital
 * and selling prices. Edits are written back into the bound item as per-unit prices, and the whole
 * list is then reported to the listener. Items with quantity 0 are collapsed to a zero-size row.
 * On each bind, the holder's previous watchers are detached before the fields are refilled, and
 * new watchers are attached only afterwards. This keeps setText from firing a watcher, including
 * one left from a recycled holder's earlier item.
 */
package app.purchase.quantity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditPriceItemBinding
import app.textwatch.CurrencyTextWatcher
import com.teltatix.app.R
import com.teltatix.app.network.model.TransactionUnitQuantity
import androidx.core.content.ContextCompat
import app.clicklisteners.Helpers
import app.text.replaceNonNumeric
import utils.PriceFormatter
import numbers.multiplyByInt
import purchaseditems.UnitsForwardingListener
import ui.diffcallbacks.TransactionUnitQuantitySecondaryDiffCallback

class QuantityAdapter(
    diffCallback: TransactionUnitQuantitySecondaryDiffCallback,
    listener: UnitsForwardingListener,
) :
    ListAdapter<TransactionUnitQuantity, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Gets the adapter's whole current list after each price edit, not just the changed item.
     */
    interface ItemsChangedListener {
        fun onItemsChanged(items: List<TransactionUnitQuantity>)
    }

    /**
     * Checked at bind time, so a change only reaches rows bound afterwards. When set, the capital
     * field is disabled in every row.
     */
    var skuId: Int? = null

    /**
     * The constructor's UnitsForwardingListener is used only through this interface.
     */
    val listener: ItemsChangedListener = listener

    inner class QuantityViewHolder(val binding: EditPriceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These point to the watchers now attached to this row's fields, so the next bind can
         * detach them.
         */
        var capitalWatcher: CurrencyTextWatcher? = null
        var sellingWatcher: CurrencyTextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EditPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuantityViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates QuantityViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuantityViewHolder)
        val item = getItem(position)
        holder.binding.apply {
            // A null quantity is not 0, so such a row is still shown.
            if (item.quantity != 0) {
                containerLayout.visibility = View.VISIBLE
                // Recycled holders may carry the 0x0 params from a hidden row, so full-width
                // params are restored here.
                containerLayout.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                containerLayout.visibility = View.GONE
                containerLayout.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            // A null unit leaves only the number, e.g. "Jumlah: 3 ".
            orderItemQtyTextView.text = "Jumlah: " + item.quantity + " " + (item.unit ?: "")
            // These must be removed before the setText calls below, or those calls would run the
            // old watchers against the previous item.
            holder.capitalWatcher?.let { totalCapitalPriceEditText.removeTextChangedListener(it) }
            holder.sellingWatcher?.let { totalSellingPriceEditText.removeTextChangedListener(it) }
            // Shown totals are the per-unit price times quantity, e.g. buyPrice 2500 with quantity
            // 4 shows 10000; the field is cleared when the price is null or zero.
            if ((item.buyPrice ?: 0.0) > 0.0) totalCapitalPriceEditText.setText(
                PriceFormatter.formatPrice(item.buyPrice.multiplyByInt(item.quantity))
            ) else totalCapitalPriceEditText.setText("")
            if ((item.sellPrice ?: 0.0) > 0.0) totalSellingPriceEditText.setText(
                PriceFormatter.formatPrice(item.sellPrice.multiplyByInt(item.quantity))
            ) else totalSellingPriceEditText.setText("")
            // Capital price is editable only while the item has no skuId; the background marks
            // which state applies.
            totalCapitalPriceEditText.isEnabled = skuId==null
            // Uses the same skuId test as isEnabled, so the background always matches the enabled
            // state.
            when (skuId == null) {
                true ->{
                    totalCapitalPriceEditText.background = ContextCompat.getDrawable(
                        totalCapitalPriceEditText.context,
                        R.drawable.shape_rounded_edit_grey_white_inside
                    )
                }
                else -> {
                    totalCapitalPriceEditText.background = ContextCompat.getDrawable(
                        totalCapitalPriceEditText.context,
                        R.drawable.shape_rounded_grey_add_product
                    )
                }
            }
            // Typed totals are stored as per-unit prices.
            totalCapitalPriceEditText.addTextChangedListener(CurrencyTextWatcher(totalCapitalPriceEditText) { s ->
                item.buyPrice = Helpers.safeDivide(if (s.isBlank()) null else replaceNonNumeric(s).toDoubleOrNull(), item.quantity?.toDouble())
                // By now buyPrice holds the typed total divided by quantity; for example, a parsed
                // total of 10000 with quantity 4 gives 2500. Blank text passes null to safeDivide.
                // currentList already holds the changed item because it was mutated in place.
                listener.onItemsChanged(currentList)
            }.also { holder.capitalWatcher = it })
            // Added after setText above, so refilling the field does not trigger this watcher.
            totalSellingPriceEditText.addTextChangedListener(CurrencyTextWatcher(totalSellingPriceEditText) { s ->
                item.sellPrice = Helpers.safeDivide(if (s.isBlank()) null else replaceNonNumeric(s).toDoubleOrNull(), item.quantity?.toDouble())
                // Reports the full list with the new per-unit sellPrice, the same way as the
                // capital watcher.
                listener.onItemsChanged(currentList)
            }.also { holder.sellingWatcher = it })
        }
    }
}
