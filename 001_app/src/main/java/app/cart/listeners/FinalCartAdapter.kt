/*
 * Shows final-cart line items in a RecyclerView, and ListAdapter diffs submitted lists with
 * FinalCartDiffCallback. onCreateViewHolder inflates an ItemOutOfStockBinding into a
 * FinalCartViewHolder. onBindViewHolder reads that binding back to fill each row's name, image,
 * total price, stock warnings and unit label. The stockCheckEnabled flag is fixed at construction
 * and decides whether stock warnings can appear at all.
 */
package app.cart.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOutOfStockBinding
import utils.PriceFormatter
import quantity.UnitQuantityFormatter
import numbers.multiplyByInt
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity
import com.teltatix.app.network.model.response.FetchListProductItemResponse
import com.bumptech.glide.Glide

class FinalCartAdapter(
    context: FinalCartActivity,
    private val stockCheckEnabled: Boolean,
    diffCallback: FinalCartDiffCallback
) : ListAdapter<FetchListProductItemResponse.DataItem, RecyclerView.ViewHolder>(diffCallback) {

    private val context: Context = context

    // Formats the unit quantity label
    private val unitFormatter = UnitQuantityFormatter()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FinalCartViewHolder instances.
        holder as FinalCartViewHolder

        val item = getItem(position)
        val binding = holder.binding

        binding.apply {
            skuNameTextView.text = item.name

            priceTextView.apply {
                // The price is shown only when hasPrice is true.
                visibility = when (item.hasPrice) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            Glide.with(context)
                .load(item.skuImage?.gcsUrl)
                .placeholder(R.drawable.ic_placeholder_sku)
                .into(binding.skuImageView)

            // The text is set even while the price view is hidden; the amount is price times
            // requestedQty through multiplyByInt.
            val formattedPrice = PriceFormatter.format(multiplyByInt(item.price, item.requestedQty))
            binding.priceTextView.text = formattedPrice

            // Out of stock when the stock check is on and more is requested than is available
            val isOutOfStock = stockCheckEnabled && item.skuId != null &&
                (item.requestedQty ?: 0) > (item.availableQty ?: 0.0)

            // Both stock labels share one flag. For example, requestedQty 5 against availableQty
            // 3.0 shows them. A null requestedQty counts as 0 and never exceeds a non-negative or
            // null stock.
            binding.stockTextView.visibility =
                if (isOutOfStock) View.VISIBLE else View.GONE
            binding.noStockTextView.visibility =
                if (isOutOfStock) View.VISIBLE else View.GONE

            // An empty label from formatNonZeroQuantities hides the unit view instead of leaving a
            // blank line.
            val unitLabel = unitFormatter.formatNonZeroQuantities(item.units)
            binding.unitLabelTextView.text = unitLabel
            binding.unitLabelTextView.visibility =
                if (unitLabel.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = ItemOutOfStockBinding.inflate(LayoutInflater.from(context), parent, false)

        return FinalCartViewHolder(binder)
    }
}
