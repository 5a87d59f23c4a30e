/*
 * Renders each cart line in a RecyclerView row and wires its quantity controls. onBindViewHolder
 * picks one of two layouts per item: a stepper with plus, minus, a typed count and delete when the
 * item has a skuDiscountId, or delete plus a tvUbah link otherwise. In both layouts an IMS stock
 * test (requested above available) swaps unit labels for out-of-stock labels and disables
 * controls, and then checkAvailability reports to the Listener. The owner assigns items and
 * imsEnabled and must notify the adapter itself.
 */
package app.cart.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.FetchListProductItemResponse.DataItem
import com.bumptech.glide.Glide
import app.binding2.ChooseUnitVariantBinding
import kotlin.jvm.internal.Ref
import numbers.multiplyByInt
import utils.PriceFormatter
import quantity.UnitQuantityFormatter

class CartItemAdapter(
    private val context: Context,
    @JvmField val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks raised toward the screen; onStockChecked takes no arguments, so it only signals
     * that a check ran.
     */
    interface Listener {
        fun onQtyChanged(index: Int, newQty: Int, maxQty: Int?, discountStatus: String?)
        fun onStockChecked()
        fun onItemDeleted(item: DataItem?)
    }

    /**
     * Replaced as a whole by the owner; assigning it does not notify the adapter.
     */
    var items: List<DataItem> = emptyList()
    /**
     * When false, every stock test in this adapter yields in-stock, whatever the quantities.
     */
    var imsEnabled = false

    private val unitFormatter = UnitQuantityFormatter()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val item: DataItem? = items[position]

            // Re-enables every direct child of the quantity container first, because a recycled
            // holder may carry controls disabled for a previous item; the checks below then
            // disable only what this item needs.
            setQtyLayoutEnabled(binding, true)

            binding.skuNameTextView.text = item?.name
            binding.qtyLayout.etUnitCount.setText("${item?.requestedQty}")

            binding.priceTextView.visibility = if (item?.hasPrice == true) View.VISIBLE else View.GONE

            Glide.with(context).load(item?.skuImage?.gcsUrl)
                .placeholder(R.drawable.ic_placeholder_sku)
                .into(binding.skuImageView)

            // One mutable counter, starting at requestedQty or 0 when null, handed to the plus,
            // minus and typing listeners so all three hold the same box.
            val qty = Ref.IntRef()
            qty.element = item?.requestedQty ?: 0

            // Line price is unit price times requested quantity, e.g. 2500 for 5 units gives the
            // formatted form of 12500.
            binding.priceTextView.text =
                PriceFormatter.format(multiplyByInt(item?.price, item?.requestedQty))

            // A discount id selects the stepper layout; without one the row shows only delete and
            // the tvUbah link.
            if (item?.skuDiscountId != null) {
                setPromoVisibility(binding, true)

                //  Increase quantity
                binding.qtyLayout.ivButtonPlus.setOnClickListener(
                    IncrementQuantityClickListener(binding, this@CartItemAdapter, item, qty)
                )

                //  Decrease quantity
                binding.qtyLayout.ivButtonMinus.setOnClickListener(
                    DecrementQuantityClickListener(binding, this@CartItemAdapter, item, qty)
                )

                //  Delete item
                binding.qtyLayout.ivDelete.setOnClickListener(
                    DeleteItemClickListener(this@CartItemAdapter, binding, item)
                )

                //  type quantity
                binding.qtyLayout.etUnitCount.setOnEditorActionListener(
                    QuantityEditorActionListener(binding, this@CartItemAdapter, item, qty)
                )

                // IMS: check stock availability
                val outOfStock = imsEnabled && item.skuId != null && (item.requestedQty ?: 0).toDouble() > (item.availableQty ?: 0.0)
                // Out of stock needs IMS on, a skuId and requested above available, with null
                // available read as 0.0: requested 5 with available 3.0 disables plus, and any
                // positive request with null available does too.
                binding.qtyLayout.ivButtonPlus.isEnabled = !outOfStock
                if (outOfStock) {
                    binding.qtyLayout.etUnitCount.setBackgroundResource(
                        R.drawable.shape_rounded_red_border_white_inside
                    )
                } else {
                    // Passing 0 clears the red border a recycled row may still show from an
                    // out-of-stock item.
                    binding.qtyLayout.etUnitCount.setBackgroundResource(0) // Reset background
                }
                // The out-of-stock labels and the unit label and value are always set to opposite
                // states.
                binding.stockTextView.visibility = if (outOfStock) View.VISIBLE else View.GONE
                binding.noStockTextView.visibility = if (outOfStock) View.VISIBLE else View.GONE
                binding.unitLabelTextView.visibility = if (!outOfStock) View.VISIBLE else View.GONE
                binding.unitValueTextView.visibility = if (!outOfStock) View.VISIBLE else View.GONE
                binding.promoGroup.visibility = View.VISIBLE
                item.unitOfQty?.let {
                    binding.unitValueTextView.text = it
                }

                // Minus follows canDelete like delete does, so a row that cannot be deleted also
                // cannot be stepped down.
                binding.qtyLayout.ivDelete.isEnabled = item.canDelete
                binding.qtyLayout.ivButtonMinus.isEnabled = item.canDelete
            } else {

                // This also hides delete, which the next step shows again for this layout.
                setPromoVisibility(binding, false)

                //  Delete item
                binding.qtyLayout.ivDelete.visibility = View.VISIBLE
                binding.qtyLayout.ivDelete.isEnabled = item?.canDelete == true
                binding.qtyLayout.ivDelete.setOnClickListener(
                    RemoveItemClickListener(
                        this@CartItemAdapter, binding, item
                    )
                )

                // The label comes from the item's non-zero unit quantities; an empty result hides
                // the view.
                var unitLabel = unitFormatter.formatNonZeroQuantities(item?.units)
                binding.unitLabelTextView.text = unitLabel
                binding.unitLabelTextView.visibility =
                    if (unitLabel.isNotEmpty()) View.VISIBLE else View.GONE

                // Ubah
                binding.qtyLayout.tvUbah.setOnClickListener(
                    ProductDetailClickListener(this@CartItemAdapter, item)
                )

                // Same stock test as the promo branch, but here it disables the tvUbah link
                // instead of a plus button.
                val outOfStock = imsEnabled && item?.skuId != null && (item.requestedQty ?: 0).toDouble() > (item.availableQty ?: 0.0)
                binding.qtyLayout.tvUbah.isEnabled = !outOfStock
                binding.stockTextView.visibility = if (outOfStock) View.VISIBLE else View.GONE
                binding.noStockTextView.visibility = if (outOfStock) View.VISIBLE else View.GONE
            }

            // Runs on every bind and scans the whole list, so the listener hears onStockChecked
            // once per bound row.
            checkAvailability()
            if (item?.skuDiscountId != null && item.requestedQty != null) {
                // With no maxDiscountedQty the whole bind ends here, leaving plus and typing as
                // set above.
                var maxQty = item.discountConfig?.maxDiscountedQty ?: return
                val plusMaxReached = item.requestedQty!! >= maxQty
                // This runs after the stock check and keeps plus disabled when stock ran out. Example:
                // max 10, requested 10 disables plus and typing; requested 9 leaves plus as the stock check set it.
                binding.qtyLayout.ivButtonPlus.isEnabled =
                    binding.qtyLayout.ivButtonPlus.isEnabled && item.requestedQty!! < maxQty
                binding.qtyLayout.etUnitCount.isEnabled = !plusMaxReached
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ChooseUnitVariantBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }


    /**
     * Scans for the first IMS-tracked item whose requested quantity, null read as 0, exceeds its
     * available quantity, null read as 0.0, then calls onStockChecked once; an empty list calls it
     * at once.
     */
    fun checkAvailability() {
        if (items.isEmpty()) {
            listener.onStockChecked()
            return
        }

        var hasIssue = false

        for (item in items) {
            if (imsEnabled && item.skuId != null) {
                val requestedQty = item.requestedQty ?: 0
                if (requestedQty > (item.availableQty ?: 0.0)) {
                    hasIssue = true
                    break // Exit the loop as soon as out of stock is detected
                }
            }
        }

        if (hasIssue) {
            listener.onStockChecked()
        } else {
            listener.onStockChecked()
        }
    }

    inner class ViewHolder(val binding: ChooseUnitVariantBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Switches between the two row layouts: true shows the promo group, plus, minus, count
         * field and delete and hides tvUbah; false does the reverse.
         */
        @JvmStatic
        fun setPromoVisibility(binding: ChooseUnitVariantBinding, isPromoVisible: Boolean) {
            // Show or hide promo-related UI
            binding.promoGroup.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
            // Show or hide other UI components based on promo visibility
            binding.qtyLayout.tvUbah.visibility = if (isPromoVisible) View.GONE else View.VISIBLE
            binding.qtyLayout.ivButtonPlus.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
            binding.qtyLayout.ivButtonMinus.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
            // Set EditText based on promo visibility
            binding.qtyLayout.etUnitCount.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
            binding.qtyLayout.ivDelete.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
        }

        /**
         * Only direct children of containerLayout change state; nested descendants keep their own
         * enabled flag.
         */
        @JvmStatic
        fun setQtyLayoutEnabled(binding: ChooseUnitVariantBinding, enabled: Boolean) {
            val container = binding.qtyLayout.containerLayout
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                child.isEnabled = enabled
            }
        }
    }
}
